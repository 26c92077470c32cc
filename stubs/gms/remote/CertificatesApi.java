/* Stand-in for Play-services' IGoogleCertificatesApi (not served). */
package gms.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertificatesApi extends IInterface {
    boolean isGoogleSigned() throws RemoteException;
}
