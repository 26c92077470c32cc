/* Stand-in for a Google Mobile Ads mediation internal (not served): receives interstitial results. */
package com.google.android.gms.internal.ads;

import admodel.LoadFailure;
import interstitial.InterstitialAdBase;

public class jd0 {
    public Object lastError;
    public InterstitialAdBase lastAd;

    public static Object Z3(LoadFailure loadFailure) {
        return loadFailure;
    }

    public void a4(Object error, String placement) {
        lastError = error;
    }

    public void V3(InterstitialAdBase ad, String appEventData, String placement) {
        lastAd = ad;
    }
}
