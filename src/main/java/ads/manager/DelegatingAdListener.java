/*
 * Wraps an optional delegate AdListener and passes each event to it when it is non-null. On show,
 * show failure and dismissal it also updates AdManager's shared state. A show cancels the primary
 * job and closes the loading dialog, and a show failure publishes FAIL and closes the dialog.
 * Dismissal cancels both jobs and, one second later on the main thread, runs a
 * DialogDismissRunnable bound to the stored activity.
 */
package ads.manager;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import listeners.AdListener;

import errors.AdError;

import adcore.AdValue;

import tasks.DialogDismissRunnable;

public final class DelegatingAdListener extends AdListener {
    /**
     * May be null, and each override checks it before forwarding.
     */
    public final AdListener delegate;
    public final Activity activity;

    @Override
    public void onAdFailedToLoadListener(String adUnitId, AdError adFailure) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoadListener(adUnitId, adFailure);
        }
    }

    @Override
    public void onAdFailedToShow(String adUnitId, AdError adFailure) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToShow(adUnitId, adFailure);
        }
        // Publishing FAIL lets collectors of the shared flow react even though no ad will appear.
        // The delegate has already been told by this point.
        AdManager.stateFlow.setValue(AdLoadState.FAIL);
        // The catch keeps an error from dismissing the dialog from escaping the callback.
        try {
            Dialog loadingDialog = AdManager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoadedListener(String adUnitId) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoadedListener(adUnitId);
        }
    }

    @Override
    public void onAdRequested(String adUnitId) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdRequested(adUnitId);
        }
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdPaid(adValue);
        }
    }

    @Override
    public void onAdShown(String adUnitId) {
        try {
            // The ad is on screen: the splash timeout must not fire behind it.
            Job primaryAd = AdManager.primaryAd;
            if (primaryAd != null) {
                primaryAd.cancel(null);
            }
            // Logs the dialog reference itself, so a null here shows no loading dialog was
            // registered.
            String message = "adShown loadingDialog = " + AdManager.loadingDialog;
            Log.e("@@@XXX", message);
            Dialog loadingDialog = AdManager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The delegate is told after the cleanup and outside the try, so its own exceptions still
        // propagate to the caller.
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdShown(adUnitId);
        }
    }

    @Override
    public void onAdStarted() {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdStarted();
        }
    }

    @Override
    public void onAdDismissed(String adUnitId) {
        Looper looper = Looper.getMainLooper();
        // Posting through a main-looper Handler runs the runnable on the UI thread whichever
        // thread delivers the dismissal, 1000 ms later.
        Handler handler = new Handler(looper);
        handler.postDelayed(new DialogDismissRunnable(this.activity, 1), 1000L);
        // Both jobs are cancelled here, unlike onAdShown which cancels only the primary.
        // Cancelling an already finished Job has no effect.
        Job primaryAd = AdManager.primaryAd;
        if (primaryAd != null) {
            primaryAd.cancel(null);
        }
        Job secondaryAd = AdManager.secondaryAd;
        if (secondaryAd != null) {
            secondaryAd.cancel(null);
        }
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdDismissed(adUnitId);
        }
    }

    public DelegatingAdListener(Activity activity, AdListener adListener) {
        super();
        this.delegate = adListener;
        this.activity = activity;
    }
}
