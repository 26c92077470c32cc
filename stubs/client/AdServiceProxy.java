/* Stand-in for Google Mobile Ads' ad manager service proxy (not served): holds the content callback of a full-screen ad. */
package client;

import android.os.RemoteException;

public class AdServiceProxy {
    public ContentCallbackAdapter contentCallback;

    public AdResponse getAdResponse() throws RemoteException {
        return new AdResponse("stand-in");
    }

    public void setContentCallback(ContentCallbackAdapter adapter) throws RemoteException {
        this.contentCallback = adapter;
    }
}
