/*
 * Queries a remote certificates service over Binder: isGoogleSigned reads one int from the reply,
 * treats any non-zero value as true, and recycles the parcel before it returns.
 */
package gms.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.sa_2;

import parcel.ParcelConstants;

public final class GoogleCertificatesClient extends sa_2 implements CertificatesApi {
    public GoogleCertificatesClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 2);
    }

    public final boolean isGoogleSigned() throws RemoteException {
        Parcel reply = Y(k0(), 7);
        int i = ParcelConstants.marker;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
