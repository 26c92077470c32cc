/* Stand-in for Play-services' GetServiceRequest (not served). */
package gms.remote;

import android.os.Parcelable;

/**
 * Three fields only; GetServiceRequest also carries scopes and account.
 */
public final class ConnectionRequest {
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ParcelableWriter(19);
    public final int version;
    public final int serviceId;
    public final String callingPackage;

    public ConnectionRequest(int version, int serviceId, String callingPackage) {
        this.version = version;
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }
}
