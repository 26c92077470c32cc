/* Stand-in for Google Mobile Ads' AdView (not served): b(request) loads at once with a plain blank ad, or reports "No fill." when told to fail. */
package t6;

import android.content.Context;
import android.widget.FrameLayout;

import adcore.AdCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAds;
import requests.AdRequestParams;

/**
 * In this stub b ignores its request and checks neither the ad unit ID nor the ad size, while the
 * Mobile Ads AdView requires both to be set before an ad is loaded.
 */
public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private OnPaidEventListener onPaidEventListener;
    private AdCallback adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setAdListener(AdCallback listener) {
        this.adListener = listener;
    }

    /** loadAd(AdRequest). */
    public void b(AdRequestParams request) {
        StandInAds.loadRequests++;
        if (adListener == null) {
            return;
        }
        if (StandInAds.failLoads) {
            adListener.onAdFailedToLoad(StandInAds.noFill());
        } else {
            adListener.onAdLoaded();
        }
    }
}
