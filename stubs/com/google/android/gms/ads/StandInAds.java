/* Stand-in for Google's Mobile Ads SDK (not served): the switches shared by the ad stand-ins. Every ad loads at once with a plain blank ad; a test sets failLoads/failShows to make loads or shows fail. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import adcallback.LoadCallback;
import admodel.LoadFailure;
import callback.AdCallbackBase;
import errors.AdError;

public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    /** Test hook: every load reports "No fill." instead of an ad. */
    public static boolean failLoads;
    /** Test hook: every full-screen show reports a failure instead of showing. */
    public static boolean failShows;
    /** Loads asked for so far (banner, interstitial, app-open and native). */
    public static int loadRequests;
    /** Full-screen ads shown so far. */
    public static int shows;

    private StandInAds() {
    }

    public static void reset() {
        failLoads = false;
        failShows = false;
        loadRequests = 0;
        shows = 0;
    }

    public static LoadFailure noFill() {
        return new LoadFailure(3, "No fill.", DOMAIN);
    }

    /** A full-screen ad's load: the given blank ad, or "No fill." when told to fail. */
    public static void load(LoadCallback callback, Object ad) {
        loadRequests++;
        if (failLoads) {
            callback.onLoadFailed(noFill());
        } else {
            callback.onLoaded(ad);
        }
    }

    /** A full-screen ad: showed and impression at once, dismissed on the main loop's next turn. */
    public static void present(final AdCallbackBase callback) {
        if (callback == null) {
            return;
        }
        if (failShows) {
            callback.onAdFailedToShow(new AdError(0, "The ad failed to show.", DOMAIN));
            return;
        }
        shows++;
        callback.onAdShowed();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
    }
}
