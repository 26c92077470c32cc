/* Stand-in for Google's UMP consent SDK (not served): the entry point that hands out the one ConsentInformation and shows the consent form. */
package e8;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Consent is reported as not required unless a test sets {@link #nextConsentStatus}. A required form
 * stays "on screen" (in {@link #shownForm}) until {@link #closeForm} plays the user closing it.
 */
public final class c_2 {
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    /** What the next consent-info update reports. */
    public static volatile int nextConsentStatus = NOT_REQUIRED;
    /** Dismiss callback of the form on screen, or null. */
    public static volatile FormDismissedListener shownForm;

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static c_2 instance;

    public final Context context;
    public final Provider h;

    private c_2(Context context) {
        this.context = context;
        this.h = new Provider(new t0_2(new e_2(context), new a3.k_2(EXECUTOR)));
    }

    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    /** UserMessagingPlatform.loadAndShowConsentFormIfRequired. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, FormDismissedListener listener) {
        t0_2 info = a(activity).h.c();
        if (info.getConsentStatus() != REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        info.c.b.set(listener);
        shownForm = listener;
    }

    /** The user closes the shown form; without an error the consent counts as obtained. */
    public static void closeForm(Context context, t4.e_2 error) {
        FormDismissedListener listener = shownForm;
        shownForm = null;
        if (listener == null) {
            return;
        }
        t0_2 info = a(context).h.c();
        info.c.b.set(null);
        if (error == null) {
            info.a.b.edit().putInt("consent_status", OBTAINED).apply();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }

    public static final class Provider {
        private final t0_2 info;

        Provider(t0_2 info) {
            this.info = info;
        }

        public t0_2 c() {
            return info;
        }
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(t4.e_2 error);
    }

    public interface FormDismissedListener {
        void onConsentFormDismissed(t4.e_2 error);
    }
}
