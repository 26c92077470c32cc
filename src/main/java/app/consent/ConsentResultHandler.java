/*
 * Handles the end of the consent form flow for one request. It cancels the manager's timeout job,
 * notifies the listener, and logs whether personalized consent was given. An error whose b field
 * is 3 while IABTCF_gdprApplies is not 1 takes a shortcut: the error goes straight to the listener
 * without checking or setting listenerNotified, and the logging and denial time are skipped. Every
 * other outcome, including a null error and other errors, goes through the once-only notification
 * shared with ConsentErrorHandler.
 */
package app.consent;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.AnalyticsManager;
import app.preferences.ConsentPreferences;
import kotlinx.coroutines.Job;

public final class ConsentResultHandler {
    public final ConsentManager consentManager;
    public final ConsentGatheringListener listener;
    public final Activity activity;

    public ConsentResultHandler(Activity activity, ConsentManager consentManager, ConsentGatheringListener listener) {
        this.consentManager = consentManager;
        this.listener = listener;
        this.activity = activity;
    }

    public final void onConsentResult(t4.e_2 consentFormError) {
        ConsentManager consentManager = this.consentManager;
        ConsentGatheringListener listener = this.listener;
        Activity activity = this.activity;

        if (consentFormError != null) {
            if (consentFormError.b == 3) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                // For example, a stored gdprApplies of 0, or a missing key (default 0), takes this
                // branch, while a stored 1 falls through to the normal path.
                if ((preferences.getInt("IABTCF_gdprApplies", 0) == 1) == false) {
                    // GDPR does not apply: cancel the timeout job and pass the error on
                    Job job = consentManager.consentJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    consentManager.consentJob = null;
                    listener.onComplete(consentFormError);
                    return;
                }
            }
        }
        // Cancel the timeout job and notify the listener only once
        Job job2 = consentManager.consentJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        consentManager.consentJob = null;

        AtomicBoolean atomicBoolean = consentManager.listenerNotified;
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true);
            listener.onComplete(consentFormError);
        }

        // This runs after the listener is told, so the listener acts before the denial time is
        // recorded.
        if (!ConsentManager.canShowPersonalizedAds(activity)) {
            // Not consented: save the denial time
            AnalyticsManager.logEvent("gdpr_not_consent_" + ConsentPreferences.getDenyCount());
            ConsentPreferences.setLastDenied(System.currentTimeMillis());
        } else {
            // Consented for personalized ads
            AnalyticsManager.logEvent("gdpr_consent_" + ConsentPreferences.getDenyCount());
        }
    }
}
