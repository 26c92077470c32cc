/*
 * Reacts to the end of one consent attempt. It first forwards the error, or null, to the wrapped
 * listener, then reads the stored consent strings through ConsentManager. If personalized ads are
 * now allowed, there is no error and a splash activity class is known, it relaunches that
 * activity, finishes the current one and ends the process. If they are not allowed and
 * getDenyCount() is 3 or less, it records the denial time and calls requestConsentWithDelay, which
 * can build a new listener of this kind, so attempts repeat in a loop. Any nonzero mode also
 * cancels and clears the manager's retryJob and logs a restart event.
 */
package app.consent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.analytics.AnalyticsManager;
import app.preferences.ConsentPreferences;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;

public final class ConsentDecisionListener implements ConsentGatheringListener {
    /**
     * Picks the branch in onComplete. Zero and nonzero differ only in that nonzero also cancels
     * retryJob and logs an analytics event before restarting.
     */
    public final int mode;
    public final ConsentGatheringListener listener;
    public final ConsentManager consentManager;
    public final Activity activity;
    /**
     * Kotlin class of the activity to relaunch. When null, no restart happens; the value is still
     * passed unchanged into later retries.
     */
    public final KClass splashActivity;

    // 0: created by requestConsentWithDelay, otherwise: created by ConsentFlowContinuation
    public ConsentDecisionListener(ConsentGatheringListener listener, ConsentManager consentManager, Activity activity, KClass splashActivity, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.consentManager = consentManager;
        this.activity = activity;
        this.splashActivity = splashActivity;
    }

    @Override
    public void onComplete(t4.e_2 consentFormError) {
        KClass splashActivity = this.splashActivity;
        ConsentManager consentManager = this.consentManager;
        Activity activity = this.activity;
        ConsentGatheringListener listener = this.listener;

        switch (this.mode) {
            case 0:
                // The wrapped listener is told first in both branches, before any restart or
                // retry, so it hears about this attempt even when the process is about to exit.
                listener.onComplete(consentFormError);

                Log.e("@@@XXX", "2 canShowPersonalizedAds = " + ConsentManager.canShowPersonalizedAds(activity) + ", error = " + consentFormError + ", splashScreen = " + splashActivity);

                // Allowed but with an error, or with no splash class, falls through with no
                // restart and no retry.
                if (ConsentManager.canShowPersonalizedAds(activity)) {
                    // Personalized ads are allowed now: restart the app from the splash screen
                    if (consentFormError == null) {
                        if (splashActivity != null) {
                            Log.d("@@@XXX", "Restart app");
                            // The flags value is passed as is. After startActivity, finish and
                            // System.exit(0) end this process, so nothing after them runs in
                            // normal operation.
                            Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(splashActivity));
                            intent.addFlags(335577088);
                            activity.startActivity(intent);
                            activity.finish();
                            System.exit(0);
                            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                        }
                    }
                } else {
                    // Not consented: save the denial time and ask again after a delay
                    if (ConsentPreferences.getDenyCount() <= 3) {
                        // requestConsentWithDelay compares the current time with the
                        // last_denied_consent preference to choose between an immediate request
                        // and a delayed one.
                        ConsentPreferences.setLastDenied(System.currentTimeMillis());
                        consentManager.requestConsentWithDelay(activity, listener, splashActivity);
                    }
                }
                break;

            default:
                listener.onComplete(consentFormError);

                Log.e("@@@XXX", "1 canShowPersonalizedAds = " + ConsentManager.canShowPersonalizedAds(activity) + ", error = " + consentFormError + ", splashScreen = " + splashActivity);

                if (ConsentManager.canShowPersonalizedAds(activity)) {
                    // Personalized ads are allowed now: cancel the retry and restart the app
                    if (consentFormError == null) {
                        if (splashActivity != null) {
                            // Cancelling and clearing retryJob here keeps a pending delayed
                            // attempt from starting another consent request while the app
                            // restarts.
                            Job retryJob = consentManager.retryJob;
                            if (retryJob != null) {
                                retryJob.cancel(null);
                            }
                            consentManager.retryJob = null;

                            AnalyticsManager.logEvent("gdpr_consent_restart");

                            Log.d("@@@XXX", "Restart app");
                            Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(splashActivity));
                            intent.addFlags(335577088);
                            activity.startActivity(intent);
                            activity.finish();
                            System.exit(0);
                            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                        }
                    }
                } else {
                    // Personalized still not consented, retry after a delay.
                    if (ConsentPreferences.getDenyCount() <= 3) {
                        Job retryJob2 = consentManager.retryJob;
                        if (retryJob2 != null) {
                            retryJob2.cancel(null);
                        }
                        consentManager.retryJob = null;

                        ConsentPreferences.setLastDenied(System.currentTimeMillis());
                        consentManager.requestConsentWithDelay(activity, listener, splashActivity);
                    }
                }
                break;
        }
    }
}
