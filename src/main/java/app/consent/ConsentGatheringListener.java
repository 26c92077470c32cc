/*
 * Callback told when a consent attempt ends, with an error or null.
 */
package app.consent;

public interface ConsentGatheringListener {
    void onComplete(t4.e_2 consentFormError);
}
