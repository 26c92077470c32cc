/*
 * Parcelable sign-in response holding a version number, a ConnectionResult and account data. It is
 * written as an object block with fields 1 to 3.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import common.AccountData;
import gms.remote.ParcelableWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelHelper;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new ParcelableWriter(18);
    public final int version;
    public final AccountData accountData;
    public final ConnectionResult connectionResult;

    public SignInResponse(int version, ConnectionResult connectionResult, AccountData accountData) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.accountData = accountData;
    }

    /**
     * Writes fields in id order: 1 is the version int, 2 is the connection result and 3 is the
     * account data. Both nested objects are written with the caller's flags. A reader matches on
     * these ids, so they must stay stable.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelHelper.beginObjectHeader(out, 20293);
        ParcelHelper.writeInt(out, 1, this.version);
        ParcelHelper.writeParcelable(out, 2, this.connectionResult, flags);
        ParcelHelper.writeParcelable(out, 3, this.accountData, flags);
        ParcelHelper.finishObjectHeader(out, header);
    }
}
