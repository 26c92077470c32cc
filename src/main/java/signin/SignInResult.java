/*
 * Parcelable sign-in result holding a result code, an extra int and an optional Intent. All three
 * are written as numbered fields inside one object block.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import gms.remote.ParcelableWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelHelper;

public final class SignInResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelableWriter(15);
    public final Intent data;
    public final int resultCode;
    public final int extraFlags;

    public SignInResult(int code, int extraFlags, Intent data) {
        this.resultCode = code;
        this.extraFlags = extraFlags;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelHelper.beginObjectHeader(out, 20293);
        // Ids 1 and 2 carry the two ints, and id 3 carries the Intent. Reordering the ids changes
        // how a reader decodes the block.
        ParcelHelper.writeInt(out, 1, this.resultCode);
        ParcelHelper.writeInt(out, 2, this.extraFlags);
        ParcelHelper.writeParcelable(out, 3, this.data, flags);
        ParcelHelper.finishObjectHeader(out, header);
    }
}
