/*
 * Receives the outcome of one ad load and passes it on in one of two ways, chosen by the
 * constructor. For kind 0 it ends the suspended load of an InterstitialAdUnit. A failure is
 * logged, reported to the optional listener, and the continuation is resumed with null. A success
 * attaches an AdEventForwarder as the ad's content callback, logs a "_loaded" analytics event and
 * resumes the continuation with the ad. Kind 1 hands both outcomes to the jd0 target together with
 * the two strings it was built with.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import client.AdServiceProxy;
import client.ContentCallbackAdapter;

import adcallback.LoadCallback;

import logging.AdLog;

import admodel.LoadFailure;

import com.google.android.gms.internal.ads.jd0;
import com.google.android.gms.internal.ads.mk;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsManager;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import listeners.AdListener;

import interstitial.InterstitialAdBase;

public final class AdUnitCallback extends LoadCallback {
    public final int kind;
    /**
     * A continuation in kind 0 and a jd0 in kind 1; each callback casts it according to kind.
     */
    public final Object target;
    /**
     * The InterstitialAdUnit in kind 0, the first string in kind 1.
     */
    public final Object adUnit;
    /**
     * The optional AdListener in kind 0, the second string in kind 1.
     */
    public final Object extra;

    public AdUnitCallback(jd0 jd0Instance, String appEventData, String unityPlacement) {
        this.kind = 1;
        this.target = jd0Instance;
        this.adUnit = appEventData;
        this.extra = unityPlacement;
    }

    @Override // adcallback.LoadCallback
    public final void onLoadFailed(LoadFailure loadFailure) {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) this.adUnit;
                Log.e("ads_IntersAdUnit", "loadAd: " + interstitialAdUnit.tag + " onAdFailedToLoad: " + ((String) loadFailure.message));
                AdListener adListener = (AdListener) extra;
                if (adListener != null) {
                    // Whether or not a listener is set, the continuation is resumed afterwards, so
                    // the waiting load does not stay suspended after a failure.
                    adListener.onAdFailedToLoad(interstitialAdUnit.adUnitId, loadFailure);
                }
                ((Continuation) target).resumeWith(null);
                return;
            default:
                ((jd0) target).a4(jd0.Z3(loadFailure), (String) extra);
                return;
        }
    }

    @Override // adcallback.LoadCallback
    public final void onLoaded(Object loaded) {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        Object adUnit = this.adUnit;
        switch (kind) {
            case 0:
                InterstitialAdBase interstitial = (InterstitialAdBase) loaded;
                InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) adUnit;
                Log.e("ads_IntersAdUnit", "loadAd: " + interstitialAdUnit.tag + " onAdLoaded");
                AdEventForwarder fullScreenCallback = new AdEventForwarder((AdListener) extra, interstitialAdUnit, 0);
                try {
                    // The content callback is set only when the ad has a service proxy; a
                    // RemoteException is only logged, and the load still resumes as a success.
                    AdServiceProxy adServiceProxy = ((mk) interstitial).c;
                    if (adServiceProxy != null) {
                        adServiceProxy.setContentCallback(new ContentCallbackAdapter(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.analytics;
                AnalyticsManager.logEvent(interstitialAdUnit.tag + "_loaded");
                ((Continuation) target).resumeWith(interstitial);
                return;
            default:
                ((jd0) target).V3((InterstitialAdBase) loaded, (String) adUnit, (String) extra);
                return;
        }
    }

    public AdUnitCallback(InterstitialAdUnit interstitialAdUnit, AdListener adListener, CancellableContinuationImpl resumableTask) {
        this.kind = 0;
        this.adUnit = interstitialAdUnit;
        this.extra = adListener;
        this.target = resumableTask;
    }
}
