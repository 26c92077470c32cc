/*
 * Turns the ad SDK's full-screen callbacks into AdListener calls that carry the ad unit's id, or
 * into remote calls for a mediation adapter. InterstitialAdUnit.showAd creates one with kind 0 and
 * attaches it as the content callback just before showing, so the SDK's events come back through
 * these overrides. The two ad unit paths also write state on the unit itself: an impression sets
 * its status to Shown, and a successful interstitial show stamps lastShownAt, which showAd reads
 * on its next call. After a show or a failed show the listener also gets onNextAction, whichever
 * of the two happens.
 */
package app.ads;

import android.os.RemoteException;

import adload.AdPoolStatus;
import adload.AdUnit;

import appopen.AppOpenAdUnit;

import callback.AdCallbackBase;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.fw;

import errors.AdError;

import com.google.android.gms.common.internal.Preconditions;

import listeners.AdListener;

import logging.AdLog;

import mediation.MediationAdapter;

/**
 * Relays ad lifecycle events to a listener or mediation adapter. kind picks the path: 0 expects an
 * InterstitialAdUnit source, 1 an AppOpenAdUnit, and any other value casts source to
 * MediationAdapter.
 */
public final class AdEventForwarder extends AdCallbackBase {
    /**
     * Chooses the branch in every override and is final, so one instance always takes the same
     * path.
     */
    public final int kind;
    /**
     * It is held as Object because it is an AdListener for the ad unit paths and an
     * AbstractAdViewAdapter for the mediation path, where no branch reads it. It may be null, and
     * every listener call below checks for that.
     */
    public final Object callback;
    /**
     * Each event casts this to the type its kind expects, so a mismatched kind and source does not
     * fail here but with a ClassCastException at the first event that casts it.
     */
    public final Object source;

    /**
     * A null callback is accepted; the unit's status and lastShownAt updates below happen with or
     * without a listener.
     */
    public AdEventForwarder(AdListener callback, AdUnit source, int kind) {
        super(null);
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Sets kind to 2, so every event takes the default, mediation branch.
     */
    public AdEventForwarder(AbstractAdViewAdapter callback, MediationAdapter source) {
        super(null);
        this.kind = 2;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Only the interstitial branch does more than notify the listener, and mediation clicks are
     * dropped.
     */
    @Override
    public final void onAdClicked() {
        int kind = this.kind;
        Object source = this.source;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                AdListener adListener = (AdListener) callback;
                if (adListener != null) {
                    adListener.onAdClicked(((InterstitialAdUnit) source).adUnitId);
                }
                // This call sits outside the null check, so AppOpenManager hears of every
                // interstitial click even when no listener is set.
                AppOpenManager.notifyAdClicked();
                return;
            case 1:
                AdListener adListener2 = (AdListener) callback;
                if (adListener2 != null) {
                    adListener2.onAdClicked(((AppOpenAdUnit) source).adUnitId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The ad unit paths report onAdClosed with the unit's id; the mediation path forwards the
     * dismissal through a remote call.
     */
    @Override
    public final void onAdDismissed() {
        int kind = this.kind;
        Object source = this.source;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                AdListener adListener = (AdListener) callback;
                if (adListener != null) {
                    adListener.onAdClosed(((InterstitialAdUnit) source).adUnitId);
                    return;
                }
                return;
            case 1:
                AdListener adListener2 = (AdListener) callback;
                if (adListener2 != null) {
                    adListener2.onAdClosed(((AppOpenAdUnit) source).adUnitId);
                    return;
                }
                return;
            default:
                // Unless source is both a MediationAdapter and an fw, this throws
                // ClassCastException before any logging happens.
                fw mediationListener = (fw) (MediationAdapter) source;
                // Throws IllegalStateException when called off the main thread, so the remote call
                // below runs only on the UI thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // keeps the RemoteException handler valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bm) mediationListener.R).o();
                } catch (RemoteException e) {
                    // The RemoteException is logged and swallowed, so a failed remote call never
                    // propagates out of onAdDismissed.
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    /**
     * The listener hears the failure first and then onNextAction, and the unit's status is not
     * changed. Mediation failures are dropped.
     */
    @Override
    public final void onAdFailedToShow(AdError error) {
        int kind = this.kind;
        Object source = this.source;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                AdListener adListener = (AdListener) callback;
                if (adListener != null) {
                    adListener.onAdFailedToShow(((InterstitialAdUnit) source).adUnitId, error);
                }
                if (adListener != null) {
                    adListener.onNextAction();
                    return;
                }
                return;
            case 1:
                AdListener adListener2 = (AdListener) callback;
                if (adListener2 != null) {
                    adListener2.onAdFailedToShow(((AppOpenAdUnit) source).adUnitId, error);
                }
                if (adListener2 != null) {
                    adListener2.onNextAction();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The mediation branch ignores impressions.
     */
    @Override
    public final void onAdImpression() {
        // Read once up front; only the two ad unit branches use it.
        AdPoolStatus adPoolStatus = AdPoolStatus.Shown;
        int kind = this.kind;
        Object callback = this.callback;
        Object source = this.source;
        switch (kind) {
            case 0:
                InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) source;
                // Set before the listener call, so a listener that reads the unit's status inside
                // onAdImpression already sees Shown.
                interstitialAdUnit.mutableStatus.setValue(adPoolStatus);
                AdListener adListener = (AdListener) callback;
                if (adListener != null) {
                    adListener.onAdImpression(interstitialAdUnit.adUnitId);
                    return;
                }
                return;
            case 1:
                AppOpenAdUnit fullScreenAdUnit = (AppOpenAdUnit) source;
                fullScreenAdUnit.mutableStatus.setValue(adPoolStatus);
                AdListener adListener2 = (AdListener) callback;
                if (adListener2 != null) {
                    adListener2.onAdImpression(fullScreenAdUnit.adUnitId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The mediation branch applies the same main thread check and error handling as in
     * onAdDismissed, but makes a different remote call.
     */
    @Override
    public final void onAdShowed() {
        int kind = this.kind;
        Object callback = this.callback;
        Object source = this.source;
        switch (kind) {
            case 0:
                InterstitialAdUnit interstitialAdUnit = (InterstitialAdUnit) source;
                // Wall-clock stamp read by showAd for its minimum-interval check. It is written
                // when the ad shows, not at impression, and app-open units keep no such stamp.
                interstitialAdUnit.lastShownAt = System.currentTimeMillis();
                AdListener adListener = (AdListener) callback;
                if (adListener != null) {
                    adListener.onAdShowed(interstitialAdUnit.adUnitId);
                }
                if (adListener != null) {
                    // Comes after onAdShowed, so the listener learns the ad is on screen before it
                    // is told to continue.
                    adListener.onNextAction();
                    return;
                }
                return;
            case 1:
                AdListener adListener2 = (AdListener) callback;
                if (adListener2 != null) {
                    adListener2.onAdShowed(((AppOpenAdUnit) source).adUnitId);
                }
                if (adListener2 != null) {
                    adListener2.onNextAction();
                    return;
                }
                return;
            default:
                fw mediationListener = (fw) (MediationAdapter) source;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    // keeps the RemoteException handler valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bm) mediationListener.R).M3();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
        }
    }
}
