/*
 * Parcelable value that pairs a list of scopes with a label. It writes both into a length-headed
 * object block.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import gms.remote.ParcelableWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelHelper;

public final class AccountScopes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountScopes> CREATOR = new ParcelableWriter(16);
    public final List scopes;
    public final String label;

    public AccountScopes(String label, ArrayList scopes) {
        this.scopes = scopes;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header slot returned here is passed to finishObjectHeader, which fills in the block
        // length after both fields are written.
        int header = ParcelHelper.beginObjectHeader(out, 20293);
        // Field ids 1 and 2 set the order on the wire. A reader must match these ids, so changing
        // them breaks decoding.
        ParcelHelper.writeList(out, 1, this.scopes);
        ParcelHelper.writeString(out, 2, this.label);
        ParcelHelper.finishObjectHeader(out, header);
    }
}
