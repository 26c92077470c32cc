/*
 * Handles a failed consent update. It logs an analytics event tagged with the current deny count,
 * cancels and clears the manager's timeout job, and records the denial time when personalized ads
 * are not allowed. It then notifies the listener only if the manager's listenerNotified flag was
 * still clear. That flag is shared with ConsentResultHandler and with the previous-consent check
 * in requestConsent$default, and resetConsent clears it.
 */
package app.consent;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.AnalyticsManager;
import app.preferences.ConsentPreferences;
import kotlinx.coroutines.Job;

public final class ConsentErrorHandler {
    public final Activity activity;
    public final ConsentManager consentManager;
    public final ConsentGatheringListener listener;

    public ConsentErrorHandler(Activity activity, ConsentManager consentManager, ConsentGatheringListener listener) {
        this.activity = activity;
        this.consentManager = consentManager;
        this.listener = listener;
    }

    public final void onConsentError(t4.e_2 consentFormError) {
        ConsentManager consentManager = this.consentManager;
        Activity activity = this.activity;
        ConsentGatheringListener listener = this.listener;

        // Log the failed consent request
        AnalyticsManager.logEvent("gdpr_req_error_" + ConsentPreferences.getDenyCount());

        // Cancel the consent timeout job
        Job job = consentManager.consentJob;
        if (job != null) {
            job.cancel(null);
        }
        consentManager.consentJob = null;

        if (!ConsentManager.canShowPersonalizedAds(activity)) {
            ConsentPreferences.setLastDenied(System.currentTimeMillis());
        }

        AtomicBoolean atomicBoolean = consentManager.listenerNotified;
        // The flag is set before the call, so a later path that reads it does not notify the same
        // listener again.
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true);
            listener.onComplete(consentFormError);
        }
    }

    public ConsentErrorHandler(ConsentManager consentManager, Activity activity, ConsentGatheringListener listener) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.listener = listener;
    }
}
