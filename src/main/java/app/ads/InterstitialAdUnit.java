/*
 * Loads and shows one interstitial ad for a fixed ad unit id, keeping its state in the status
 * fields inherited from AdUnit. loadAd asks shouldLoad whether work is needed, marks the unit
 * Loading and runs an InterstitialLoadTask on the main dispatcher. awaitLoad is the suspending
 * bridge: it starts one SDK load and hands its continuation to an AdUnitCallback. showAd checks
 * the time since the last show and the current status, and only with a loaded ad does it attach an
 * AdEventForwarder and show the ad. The refusal paths call onNextAction on a non-null listener,
 * except when the status ordinal is above 4, and the show path leaves that call to the forwarder.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import adload.AdPoolStatus;
import adload.AdUnit;

import app.handlers.ActionHandler;

import builders.RequestBuilder;

import client.AdServiceProxy;
import client.ContentCallbackAdapter;

import com.google.android.gms.internal.ads.mk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import interstitial.InterstitialAdBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import listeners.AdListener;

import logging.AdLog;

import requests.AdRequestParams;

public final class InterstitialAdUnit extends AdUnit {
    public final String tag;
    public final String adUnitId;
    /**
     * Minimum gap between shows, in milliseconds. The constructor sets it to 0, so the check in
     * showAd passes unless lastShownAt lies in the future.
     */
    public final int minIntervalMillis;
    /**
     * Stays 0 until the first show and is written only by AdEventForwarder.onAdShowed.
     */
    public long lastShownAt;

    /**
     * The superclass and adUnitId get the same id string; tag appears only in log messages.
     */
    public InterstitialAdUnit() {
        super("ca-app-pub-0000000000000000/0000000000");
        this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
        this.tag = "ads_splash";
        this.minIntervalMillis = 0;
    }

    public static final Object awaitLoad(InterstitialAdUnit interstitialAdUnit, Context context, AdListener adListener, Continuation continuation) {
        // Wraps the caller's intercepted continuation so that the load callback and cancellation
        // both act on the same suspension.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        RequestBuilder requestBuilder = new RequestBuilder(20);
        AdRequestParams adRequest = new AdRequestParams(requestBuilder);
        AdUnitCallback loadCallback = new AdUnitCallback(interstitialAdUnit, adListener, cancellableContinuationImpl);
        InterstitialAdBase.load(context, interstitialAdUnit.adUnitId, adRequest, loadCallback);
        // This is registered after the load has started, but kotlinx runs the handler immediately
        // if the coroutine was already cancelled.
        cancellableContinuationImpl.invokeOnCancellation(new ActionHandler(0, interstitialAdUnit));
        // Returns COROUTINE_SUSPENDED if nothing has resumed the continuation yet; otherwise it
        // returns the value, or rethrows if it was resumed with an exception.
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * When shouldLoad is false, the method returns Boolean.TRUE at once without changing status or
     * suspending; otherwise the result comes from the load task.
     */
    @Override
    public final Object loadAd(Context context, long timeoutMillis, int retries, AdListener adListener, Continuation continuation) {
        String str = this.tag;
        Log.i("ads_IntersAdUnit", "loadAd " + str);
        if (shouldLoad()) {
            Log.i("ads_IntersAdUnit", "loadAd: " + str + " loading");
            // Status becomes Loading before the switch to the main dispatcher, so anything reading
            // the status sees Loading before the task starts.
            mutableStatus.setValue(AdPoolStatus.Loading);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            return BuildersKt.withContext(Dispatchers.getMain(), new InterstitialLoadTask(retries, timeoutMillis, context, adListener, this, null), continuation);
        }
        Log.i("ads_IntersAdUnit", "loadAd: " + str + " doesn't need to be loaded");
        return Boolean.TRUE;
    }

    public final void showAd(Activity activity, AdListener adListener) {
        String str = this.tag;
        Log.d("ads_IntersAdUnit", "showAd: " + str);
        // Example: with a 30000 ms gap and a show 10000 ms ago, 10000 < 30000 refuses the show,
        // and the listener gets onNextAction followed by onAdClosed.
        if (System.currentTimeMillis() - lastShownAt < minIntervalMillis) {
            Log.e("ads_IntersAdUnit", "showAd: " + str + " not enough time");
            if (adListener != null) {
                adListener.onNextAction();
            }
            if (adListener != null) {
                adListener.onAdClosed(this.adUnitId);
            }
            return;
        }
        // Branches on the enum's position: ordinals 0 and 1 are logged as not ready, 2 can show, 3
        // is logged as failed to load and 4 as already shown. Reordering AdPoolStatus changes this
        // mapping, and a null status value throws NullPointerException.
        int ordinal = ((AdPoolStatus) status.getValue()).ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        // Ordinals above 4 return without any listener call.
                        return;
                    }
                    Log.e("ads_IntersAdUnit", "showAd: " + str + " already shown");
                    if (adListener == null) {
                        return;
                    }
                } else {
                    Log.e("ads_IntersAdUnit", "showAd: " + str + " failed to load");
                    if (adListener == null) {
                        return;
                    }
                }
            } else {
                // If the ordinal is 2 but no ad is loaded, nothing is logged and the listener goes
                // straight to onNextAction.
                InterstitialAdBase interstitialAd = (InterstitialAdBase) this.loadedAd;
                if (interstitialAd != null) {
                    // Kind 0 routes the SDK's events through the interstitial branches, which
                    // update this unit's status and lastShownAt.
                    AdEventForwarder forwarder = new AdEventForwarder(adListener, this, 0);
                    // Throws ClassCastException unless the loaded ad is an mk.
                    mk adImpl = (mk) interstitialAd;
                    try {
                        // keeps the RemoteException handler valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        AdServiceProxy service = adImpl.c;
                        // The forwarder is attached before show so the events that show raises
                        // reach it; if c is null, show still runs with no forwarder attached.
                        if (service != null) {
                            service.setContentCallback(new ContentCallbackAdapter(forwarder));
                        }
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                    // No onNextAction here; the forwarder's onAdShowed or onAdFailedToShow makes
                    // that call.
                    interstitialAd.show(activity);
                    return;
                }
                if (adListener == null) {
                    return;
                }
            }
        } else {
            Log.e("ads_IntersAdUnit", "showAd: " + str + " not ready");
            if (adListener == null) {
                return;
            }
        }
        // Shared tail for refusals that have a listener: not ready, failed to load, already shown,
        // and ordinal 2 without a loaded ad.
        adListener.onNextAction();
    }
}
