/* Stand-in for Google Mobile Ads' InterstitialAd (not served): loads at once with a blank ad, shows nothing real. */
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallback.LoadCallback;
import client.ContentCallbackAdapter;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.internal.ads.mk;
import requests.AdRequestParams;

public abstract class InterstitialAdBase {
    public final String adUnitId;

    protected InterstitialAdBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestParams request, LoadCallback callback) {
        StandInAds.load(callback, new mk(adUnitId));
    }

    public void show(Activity activity) {
        ContentCallbackAdapter adapter = ((mk) this).c.contentCallback;
        StandInAds.present(adapter == null ? null : adapter.callback);
    }
}
