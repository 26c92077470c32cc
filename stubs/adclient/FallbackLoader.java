/* Stand-in for Google Mobile Ads' native ad loader service (not served): delivers a blank native ad, or "No fill." when told to fail. */
package adclient;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;

public final class FallbackLoader {
    public final FallbackBuilder builder;

    public FallbackLoader(FallbackBuilder builder) {
        this.builder = builder;
    }

    public void load() {
        StandInAds.loadRequests++;
        if (StandInAds.failLoads) {
            if (builder.listener != null) {
                builder.listener.callback.onAdFailedToLoad(StandInAds.noFill());
            }
        } else if (builder.nativeListener != null) {
            builder.nativeListener.onLoaded.invoke(NativeAd.blank());
        }
    }
}
