/* Stand-in for Google Mobile Ads' AdLoader.Builder (not served). */
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ti;

public final class LoaderBuilder extends FallbackBuilder {
    public final String adUnitId;

    public LoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeListener(ti listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setListener(ListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void setNativeOptions(bh options) throws RemoteException {
        this.nativeOptions = options;
    }

    public FallbackLoader build() throws RemoteException {
        return new FallbackLoader(this);
    }
}
