/*
 * Parcelable value carrying a status code and optional connection data. It is written as an object
 * block with fields 1 and 2.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import common.ConnectionData;
import gms.remote.ParcelableWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelHelper;

public final class ConnectionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ParcelableWriter(17);
    public final ConnectionData connectionData;
    public final int statusCode;

    public ConnectionResponse(int statusCode, ConnectionData data) {
        this.statusCode = statusCode;
        this.connectionData = data;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelHelper.beginObjectHeader(out, 20293);
        ParcelHelper.writeInt(out, 1, this.statusCode);
        // The caller's flags are passed on, so the nested connection data is written under the
        // same Parcelable write flags.
        ParcelHelper.writeParcelable(out, 2, this.connectionData, flags);
        ParcelHelper.finishObjectHeader(out, header);
    }
}
