/* Stand-in for Google Mobile Ads' AppOpenAd (not served): loads at once with a blank ad, shows nothing real. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import adcallback.LoadCallback;
import callback.AdCallbackBase;
import com.google.android.gms.ads.StandInAds;
import requests.AdRequestParams;

public final class AppOpenAd {
    public final String adUnitId;
    private AdCallbackBase fullScreenContentCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestParams request, LoadCallback callback) {
        StandInAds.load(callback, new AppOpenAd(adUnitId));
    }

    public void setFullScreenContentCallback(AdCallbackBase callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        StandInAds.present(fullScreenContentCallback);
    }
}
