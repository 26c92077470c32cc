/*
 * Wraps an AdListener so show-time callbacks reach the caller's delegate while the pool adds its
 * own side effects. AdPool.showAds builds it with mode 0 for interstitial units and mode 1 for
 * app-open units. In mode 0 a click notifies AppOpenManager; in any other mode clicks and
 * impressions are logged to analytics under the pool alias. In both modes an impression makes
 * AdLoader.loadAdsDefault reload the pool, so a shown ad is followed by a new load. Every other
 * callback is forwarded unchanged, and a null delegate is skipped.
 */
package app.ads;

import android.app.Activity;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import adload.AdLoader;

import errors.AdError;

import adcore.AdValue;

import app.analytics.AnalyticsManager;

import listeners.AdListener;

public final class AdCallbackWrapper extends AdListener {
    /**
     * Only zero versus non-zero matters: each callback switches on case 0 and sends every other
     * value to the default branch.
     */
    public final int mode;
    /**
     * Must be an AdPool in practice: the default branch of onAdClicked and both branches of
     * onAdImpression cast it, so any other AdLoader subclass would throw ClassCastException there.
     */
    public final AdLoader pool;

    public AdCallbackWrapper(AdListener adListener, AdLoader pool, Activity activity, int mode) {
        this.mode = mode;
        this.delegate = adListener;
        this.pool = pool;
        this.activity = activity;
    }

    /**
     * May be null; every callback checks it before forwarding, so the wrapper's own side effects
     * still run without a caller listener.
     */
    public final AdListener delegate;
    /**
     * Read only by onAdImpression, which hands it to the reload.
     */
    public final Activity activity;

    @Override // callbacks.AdListener
    public final void onAdClicked(String adUnitId) {
        int mode = this.mode;
        AdListener adListener = this.delegate;
        switch (mode) {
            case 0:
                // Reported before the delegate check, so it happens whether or not a delegate
                // exists.
                AppOpenManager.notifyAdClicked();
                if (adListener != null) {
                    adListener.onAdClicked(adUnitId);
                    return;
                }
                return;
            default:
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.analytics;
                AdPool adPool = (AdPool) this.pool;
                // The event name is the pool alias plus a suffix; for example, alias
                // "app_open_manager" gives "app_open_manager_clicked".
                AnalyticsManager.logEvent(adPool.alias + "_clicked");
                if (adListener != null) {
                    adListener.onAdClicked(adUnitId);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onAdClosed() {
        // Both branches do the same thing, forwarding to the delegate if present; onAdDismissed,
        // onAdFailedToShow, onAdFailedToLoad, onAdLoaded and onPaidEvent follow the same pattern.
        switch (this.mode) {
            case 0:
                AdListener adListener = this.delegate;
                if (adListener != null) {
                    adListener.onAdClosed();
                    return;
                }
                return;
            default:
                AdListener otherListener = this.delegate;
                if (otherListener != null) {
                    otherListener.onAdClosed();
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onAdDismissed(String adUnitId) {
        int mode = this.mode;
        AdListener adListener = this.delegate;
        switch (mode) {
            case 0:
                if (adListener != null) {
                    adListener.onAdDismissed(adUnitId);
                    return;
                }
                return;
            default:
                if (adListener != null) {
                    adListener.onAdDismissed(adUnitId);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onAdFailedToShow(String adUnitId, AdError error) {
        int mode = this.mode;
        AdListener adListener = this.delegate;
        switch (mode) {
            case 0:
                if (adListener != null) {
                    adListener.onAdFailedToShow(adUnitId, error);
                    return;
                }
                return;
            default:
                if (adListener != null) {
                    adListener.onAdFailedToShow(adUnitId, error);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onAdFailedToLoad(String adUnitId, AdError error) {
        int mode = this.mode;
        AdListener adListener = this.delegate;
        switch (mode) {
            case 0:
                if (adListener != null) {
                    adListener.onAdFailedToLoad(adUnitId, error);
                    return;
                }
                return;
            default:
                if (adListener != null) {
                    adListener.onAdFailedToLoad(adUnitId, error);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onAdImpression(String adUnitId) {
        int mode = this.mode;
        AdLoader adLoader = this.pool;
        AdListener adListener = this.delegate;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                if (adListener != null) {
                    adListener.onAdImpression(adUnitId);
                    break;
                }
                // break rather than return lets mode 0 fall through to the reload after the
                // switch.
                break;
            default:
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.analytics;
                AdPool adPool = (AdPool) adLoader;
                // For example, alias "app_open_manager" gives "app_open_manager_impression".
                AnalyticsManager.logEvent(adPool.alias + "_impression");
                if (adListener != null) {
                    adListener.onAdImpression(adUnitId);
                }
                // The reload follows the delegate call, so the caller hears of the impression
                // before the pool starts loading again; the same delegate is handed to the reload.
                AdLoader.loadAdsDefault(adPool, activity, 0L, 0, this.delegate, 6);
                return;
        }
        // Mode 0 reaches the same reload and casts the pool to AdPool here too.
        AdLoader.loadAdsDefault((AdPool) adLoader, activity, 0L, 0, this.delegate, 6);
    }

    @Override // callbacks.AdListener
    public final void onAdLoaded(String adUnitId) {
        int mode = this.mode;
        AdListener adListener = this.delegate;
        switch (mode) {
            case 0:
                if (adListener != null) {
                    adListener.onAdLoaded(adUnitId);
                    return;
                }
                return;
            default:
                if (adListener != null) {
                    adListener.onAdLoaded(adUnitId);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.AdListener
    public final void onPaidEvent(AdValue paidValue) {
        switch (this.mode) {
            case 0:
                AdListener adListener = this.delegate;
                if (adListener != null) {
                    adListener.onPaidEvent(paidValue);
                    return;
                }
                return;
            default:
                AdListener otherListener = this.delegate;
                if (otherListener != null) {
                    otherListener.onPaidEvent(paidValue);
                    return;
                }
                return;
        }
    }
}
