/*
 * Holds a fixed array of ad units of one kind (interstitial, native or app-open) and loads and
 * shows them. The chosen constructor sets kind, alias, log tag and strategy. loadAds reads
 * AdLoader's combined state and, unless the pool is already loading or ready, launches coroutines
 * on the pool's scope: either one per unit or one that works through the whole pool. showAds picks
 * a ready unit with AdLoader.findReadyAd and shows it, optionally behind an AdCallbackWrapper that
 * logs and reloads after an impression. When nothing can be shown, the listener still receives
 * onAdClosed.
 */
package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import adload.AdLoader;
import adload.AdPoolStatus;
import adload.AdUnit;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.nativeads.NativeAdUnit;

import appopen.AppOpenAdUnit;

import listeners.AdListener;

import enums.EnumSupport;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Arrays;

public final class AdPool extends AdLoader {

    /**
     * Appears in log lines and, through AdCallbackWrapper, as the prefix of analytics event names;
     * the native and app-open constructors fix it to a constant.
     */
    public final String alias;
    /**
     * 0 is interstitial, 1 native and 2 app-open, set by the constructor; loadAds switches on all
     * three, while showAds only separates 0 from the rest.
     */
    public int kind;

    public final String logTag;
    /**
     * Passed through EnumSupport.ordinal and StrategyIds.cases: case 1 launches every unit in
     * parallel, case 2 runs one alternating load, and any other case loads nothing. The
     * convenience constructors pass 2.
     */
    public final int strategy;

    public AdPool(InterstitialAdUnit[] interstitialAdUnits, String alias) {
        // The default scope runs on the IO dispatcher under a SupervisorJob, so one failing load
        // coroutine does not cancel its siblings or the scope.
        this(interstitialAdUnits, alias, 2, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public AdPool(InterstitialAdUnit[] interstitialAdUnits, String alias, int strategy, CoroutineScope coroutineScope) {
        // The unit array is copied, so later changes to the caller's array do not reach the pool;
        // interstitial pools are always created enabled.
        super(Arrays.copyOf(interstitialAdUnits, interstitialAdUnits.length), true, coroutineScope);
        this.kind = 0;
        this.alias = alias;
        this.strategy = strategy;
        this.logTag = "ads_IntersAdPool";
    }

    public AdPool(NativeAdUnit[] nativeAdUnits, int strategy, boolean enabled, CoroutineScope coroutineScope) {
        super(Arrays.copyOf(nativeAdUnits, nativeAdUnits.length), enabled, coroutineScope);
        this.kind = 1;
        this.alias = "native_lang_pool";
        this.strategy = strategy;
        this.logTag = "ads_NativeAdPool";
    }

    public AdPool(NativeAdUnit[] nativeAdUnits, boolean enabled) {
        this(nativeAdUnits, 2, enabled, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public AdPool(AppOpenAdUnit[] appOpenAdUnits, int strategy, boolean enabled, CoroutineScope coroutineScope) {
        super(Arrays.copyOf(appOpenAdUnits, appOpenAdUnits.length), enabled, coroutineScope);
        this.kind = 2;
        this.alias = "app_open_manager";
        this.strategy = strategy;
        this.logTag = "ads_AppOpenAdPool";
    }

    public AdPool(AppOpenAdUnit[] appOpenAdUnits, boolean enabled) {
        this(appOpenAdUnits, 2, enabled, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /**
     * Returns immediately in every case; loading happens in the launched coroutines, not on the
     * calling thread.
     */
    @Override // adload.AdLoader
    public final void loadAds(Context context, long timeoutMillis, int retryCount, AdListener adListener) {
        boolean appOpenLoading;
        boolean nativeLoading;
        boolean interstitialLoading;
        AdPoolStatus readyStatus = AdPoolStatus.Ready;
        AdPoolStatus loadingStatus = AdPoolStatus.Loading;
        CoroutineScope coroutineScope = this.coroutineScope;
        int kind = this.kind;
        AdUnit[] adUnits = this.adList;
        int strategy = this.strategy;
        String logTag = this.logTag;
        String alias = this.alias;
        switch (kind) {
            case 0:
                if (combinedState() == loadingStatus) {
                    interstitialLoading = true;
                } else {
                    interstitialLoading = false;
                }
                // Both Loading and Ready skip the load, so repeated calls do not start duplicate
                // requests while one is in progress.
                if (!interstitialLoading && combinedState() != readyStatus) {
                    Log.i(logTag, "loadAds: " + alias);
                    switch (StrategyIds.cases[EnumSupport.ordinal(strategy)]) {
                        case 1:
                            Log.i(logTag, "loadAdInParallel strategy");
                            // One coroutine per unit, each given the caller's timeout, retry count
                            // and listener, so all units load at the same time.
                            for (AdUnit adUnit : adUnits) {
                                InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) adUnit;
                                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.handlers.InterstitialParallelLoad(retryCount, timeoutMillis, context, adListener, interstitialAdUnit, null));
                            }
                            return;
                        case 2:
                            Log.i(logTag, "loadAdInAlternative strategy");
                            // A single coroutine receives the whole pool instead of one unit.
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.handlers.InterstitialAlternateLoad(this, context, timeoutMillis, retryCount, adListener, null));
                            return;
                        default:
                            return;
                    }
                }
                // Reached only when the load is skipped; the listener gets no callback in that
                // case.
                Log.i(logTag, "loadAds: " + alias + " is already loading or ready: status=" + combinedState());
                return;
            case 1:
                if (combinedState() == loadingStatus) {
                    nativeLoading = true;
                } else {
                    nativeLoading = false;
                }
                // Native pools also require enabled; a disabled native pool logs and returns
                // without loading.
                if (!nativeLoading && combinedState() != readyStatus && enabled) {
                    Log.i(logTag, "loadAds: " + alias);
                    switch (StrategyIds.cases[EnumSupport.ordinal(strategy)]) {
                        case 1:
                            Log.i(logTag, "loadAd parallel strategy");
                            for (AdUnit adUnit : adUnits) {
                                NativeAdUnit nativeAdUnit = (NativeAdUnit) adUnit;
                                // Unlike the interstitial and app-open tasks, the native tasks
                                // receive no listener.
                                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new nativeload.NativeParallelLoad(nativeAdUnit, context, timeoutMillis, retryCount, null));
                            }
                            return;
                        case 2:
                            Log.i(logTag, "loadAd alternative strategy");
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new nativeload.NativeAlternateLoad(this, context, timeoutMillis, retryCount, null));
                            return;
                        default:
                            return;
                    }
                }
                Log.i(logTag, "loadAds: " + alias + " is already loading or ready: status=" + combinedState() + " or enable = " + enabled);
                return;
            // Kind 2 and any other kind take this app-open branch.
            default:
                if (combinedState() == loadingStatus) {
                    appOpenLoading = true;
                } else {
                    appOpenLoading = false;
                }
                if (!appOpenLoading && combinedState() != readyStatus) {
                    Log.i(logTag, "loadAds: " + alias);
                    switch (StrategyIds.cases[EnumSupport.ordinal(strategy)]) {
                        case 1:
                            Log.i(logTag, "loadAdInParallel strategy");
                            for (AdUnit adUnit : adUnits) {
                                AppOpenAdUnit appOpenAdUnit = (AppOpenAdUnit) adUnit;
                                // The app-open tasks receive the context and listener but not the
                                // timeout or retry count.
                                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new appopenload.AppOpenParallelLoad(appOpenAdUnit, context, adListener, null));
                            }
                            return;
                        case 2:
                            Log.i(logTag, "loadAdInAlternative strategy");
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new appopenload.AppOpenAlternateLoad(this, context, adListener, null));
                            return;
                        default:
                            return;
                    }
                }
                Log.i(logTag, "loadAds: " + alias + " is already loading or ready: status=" + combinedState());
                return;
        }
    }

    /**
     * strictSelection is passed to AdLoader.findReadyAd; wrapListener decides whether the unit
     * reports to an AdCallbackWrapper around adListener or to adListener directly.
     */
    public final void showAds(Activity activity, boolean wrapListener, boolean strictSelection, AdListener adListener) {
        AdPoolStatus readyStatus = AdPoolStatus.Ready;
        int kind = this.kind;
        String logTag = this.logTag;
        String alias = this.alias;
        switch (kind) {
            case 0:
                Log.d(logTag, "showAds pool: " + alias);
                // A disabled pool touches no unit and reports a close, then a dismissal with an
                // empty ad unit id, in that order.
                if (!this.enabled) {
                    Log.e(logTag, "showAds: pool " + alias + " disabled");
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    if (adListener != null) {
                        adListener.onAdDismissed("");
                        return;
                    }
                    return;
                } else if (combinedState() == readyStatus) {
                    // When no ready unit is found, the listener hears the same as when not ready.
                    InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) AdLoader.findReadyAd(this, activity, strictSelection);
                    if (interstitialAdUnit != null) {
                        if (wrapListener) {
                            // Mode 0 makes a click notify AppOpenManager, and the wrapper reloads
                            // the pool after an impression.
                            interstitialAdUnit.showAd(activity, new AdCallbackWrapper(adListener, this, activity, 0));
                            return;
                        } else {
                            interstitialAdUnit.showAd(activity, adListener);
                            return;
                        }
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                        adListener.onAdDismissed("");
                    }
                    return;
                } else {
                    Log.e(logTag, "showAds: pool " + alias + " not ready");
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    if (adListener != null) {
                        adListener.onAdDismissed("");
                        return;
                    }
                    return;
                }
            // Every kind other than 0 is shown through this branch.
            default:
                Log.d(logTag, "showAds pool: " + alias);
                if (!this.enabled) {
                    // Unlike the interstitial branch, failures here call only onAdClosed, never
                    // onAdDismissed.
                    Log.e(logTag, "showAds: pool " + alias + " disabled");
                    if (adListener != null) {
                        adListener.onAdClosed();
                        return;
                    }
                    return;
                } else if (combinedState() == readyStatus) {
                    AppOpenAdUnit appOpenAdUnit = (AppOpenAdUnit) AdLoader.findReadyAd(this, activity, strictSelection);
                    if (appOpenAdUnit != null) {
                        if (wrapListener) {
                            // Mode 1 logs alias-based click and impression events and reloads the
                            // pool after an impression.
                            appOpenAdUnit.showAd(activity, new AdCallbackWrapper(adListener, this, activity, 1));
                            return;
                        } else {
                            appOpenAdUnit.showAd(activity, adListener);
                            return;
                        }
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    return;
                } else {
                    Log.e(logTag, "showAds: pool " + alias + " not ready");
                    if (adListener != null) {
                        adListener.onAdClosed();
                        return;
                    }
                    return;
                }
        }
    }
}
