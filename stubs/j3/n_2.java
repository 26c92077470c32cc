/* Stand-in for Google's UMP consent SDK (not served): one consent-info update, run on the requester's executor. */
package j3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import e8.c_2;

/** Reads the status to report (the "server answer") off the main thread, then stores it and calls back on the main thread. */
public final class n_2 implements Runnable {
    public final a3.k_2 requester;
    public final Activity activity;
    public final j9.b_2 parameters;
    public final c_2.SuccessListener success;
    public final c_2.FailureListener failure;

    public n_2(a3.k_2 requester, Activity activity, j9.b_2 parameters, c_2.SuccessListener success, c_2.FailureListener failure) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        int answer = c_2.nextConsentStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            int stored = requester.store.b.getInt("consent_status", 0);
            // An obtained consent stays obtained while the form is still required.
            if (!(stored == c_2.OBTAINED && answer == c_2.REQUIRED)) {
                requester.store.b.edit().putInt("consent_status", answer).apply();
            }
            success.onConsentInfoUpdateSuccess();
        });
    }
}
