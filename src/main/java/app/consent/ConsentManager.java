/*
 * Drives consent gathering for ads. Each request builds its parameters, may start a timeout job,
 * and hands the update to the consent information object's executor; ConsentResultHandler and
 * ConsentErrorHandler receive the outcome. The static checks read the consent strings kept in
 * default shared preferences to decide whether personalized or non-personalized ads may be shown.
 * Three pieces of shared state tie the classes together: consentJob for the timeout, retryJob for
 * the delayed retry, and listenerNotified so each listener is told once until resetConsent clears
 * it. requestConsentWithDelay and ConsentDecisionListener form a retry loop spaced by
 * retryDelayMillis.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.AnalyticsManager;
import app.preferences.ConsentPreferences;
import app.shared.ConsentManagerCompanion;
import app.timeout.ConsentTimeoutCoroutine;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class ConsentManager {
    public static final ConsentManagerCompanion Companion = new ConsentManagerCompanion(27, 0);
    public static volatile ConsentManager instance;
    public final e8.t0_2 consentInformation;
    /**
     * Timeout job from the latest request made with flag 4. The handlers and the previous-consent
     * check cancel it and set it to null once an outcome arrives.
     */
    public Job consentJob;
    /**
     * Once-only guard shared by the error handler, the result handler and the previous-consent
     * check, which each set it before notifying. resetConsent clears it again.
     */
    public final AtomicBoolean listenerNotified;
    public final int retryDelayMillis;
    /**
     * Every place that assigns it cancels the old job first, so at most one delayed retry is
     * pending.
     */
    public Job retryJob;
    public final CoroutineScope scope;
    public final ArrayList testDeviceIds;
    public int timeoutMillis;

    public ConsentManager(Context context) {
        e8.t0_2 consentInformation = (e8.t0_2) e8.c_2.a(context).h.c();
        this.consentInformation = consentInformation;
        this.testDeviceIds = CollectionsKt.arrayListOf(new String[]{""});
        this.timeoutMillis = 10000;
        this.listenerNotified = new AtomicBoolean(false);
        // Minimum gap in milliseconds (15 seconds) between a recorded denial and the next request
        // in requestConsentWithDelay.
        this.retryDelayMillis = 15000;
        // The SupervisorJob keeps a failing child from cancelling the scope or its siblings. The
        // default dispatcher applies only where a launch does not name one, and retry jobs name
        // the main dispatcher.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(supervisorJob));
    }

    public static ConsentManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Requests consent with the timeout (timeoutMillis) and the previous-consent check, and runs
     * onFinished once, whichever of them reports first.
     */
    public final void requestConsentWithTimeoutCombined(Activity activity, Runnable onFinished) {
        AtomicBoolean finished = new AtomicBoolean(false);
        requestConsent$default(this, activity, consentFormError -> {
            // getAndSet checks and sets in one atomic step, so even if the listener is invoked
            // several times, from several paths or threads, onFinished runs at most once.
            if (!finished.getAndSet(true)) {
                onFinished.run();
            }
        }, 4 | 8);
    }

    /**
     * Treats str as a 1-based string of '0' and '1' characters, and i must be at least 1. A
     * position past the end counts as not set. For example, hasBitSet("0110", 2) reads charAt(1)
     * and returns true, while hasBitSet("0110", 5) returns false because length 4 is less than 5.
     */
    public static boolean hasBitSet(String str, int i) {
        return str.length() >= i && str.charAt(i - 1) == '1';
    }

    /**
     * The last argument is a flag set: 4 starts a timeout job and 8 checks stored consent first.
     * requestConsentWithDelay and ConsentFlowContinuation pass 16, which enables neither;
     * requestConsentWithTimeoutCombined passes both.
     */
    public static void requestConsent$default(ConsentManager consentManager, Activity activity, ConsentGatheringListener consentGatheringListener, int i) {
        // For example, i = 12 (4 | 8) gives withTimeout 1 and checkPreviousConsent true, while i =
        // 16 gives 0 and false.
        int withTimeout = (i & 4) != 0 ? 1 : 0;
        boolean checkPreviousConsent = (i & 8) != 0;
        t4.c_2 consentRequestBuilder = new t4.c_2(activity.getApplicationContext());
        Iterator iterator = consentManager.testDeviceIds.iterator();
        while (iterator.hasNext()) {
            ((List) consentRequestBuilder.c).add((String) iterator.next());
        }
        b1.f_2 debugSettings = consentRequestBuilder.a();
        j9.b_2 parametersBuilder = new j9.b_2();
        parametersBuilder.c = debugSettings;
        j9.b_2 parameters = new j9.b_2(parametersBuilder);
        // Any earlier timeout job is cancelled first, so only the newest request's timeout can
        // fire.
        if (withTimeout != 0) {
            Job job = consentManager.consentJob;
            if (job != null) {
                job.cancel(null);
            }
            // The activity is cast to LifecycleOwner, so an activity that is not one throws
            // ClassCastException. The job lives in the activity's lifecycle scope and runs on the
            // main dispatcher.
            CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
            consentManager.consentJob = BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConsentTimeoutCoroutine(consentManager, consentGatheringListener, null));
        }
        e8.t0_2 consentInformation = consentManager.consentInformation;
        ConsentErrorHandler consentErrorHandler = new ConsentErrorHandler(activity, consentManager, consentGatheringListener);
        // A successful update loads and shows the form if one is required; its dismissal ends in
        // the result handler.
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(activity, consentManager, consentGatheringListener);
        // Field e is set under lock object d; resetConsent sets it back to false under the same
        // lock.
        synchronized (consentInformation.d) {
            consentInformation.e = true;
        }
        a3.k_2 consentRequester = consentInformation.b;
        ((Executor) consentRequester.T).execute(new j3.n_2(consentRequester, activity, parameters, () -> e8.c_2.loadAndShowConsentFormIfRequired(activity, consentResultHandler::onConsentResult), consentErrorHandler::onConsentError));
        // This check does not wait for either callback; it reads only the consent state already
        // stored.
        if (checkPreviousConsent) {
            // When a() is true and non-personalized ads are allowed, the stored consent is enough.
            // The outcome is logged as full or half, the timeout is cancelled, and the listener
            // gets null unless listenerNotified shows it was already told.
            if (consentManager.consentInformation.a() && canShowNonPersonalizedAds(activity)) {
                AnalyticsManager.logEvent(canShowPersonalizedAds(activity) ? "gdpr_consented_full" : "gdpr_consented_half");
                Job job2 = consentManager.consentJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                consentManager.consentJob = null;
                Log.d("@@@XXX", "Init base on previous consent session");
                if (consentManager.listenerNotified.get()) {
                    return;
                }
                consentManager.listenerNotified.set(true);
                consentGatheringListener.onComplete(null);
                return;
            }
            // If non-personalized ads are allowed but a() is false, the outcome is left to the
            // callbacks. If neither holds, resetConsent clears the stored consent and the notified
            // flag, so the running request can still notify.
            if (canShowNonPersonalizedAds(activity)) {
                return;
            }
            consentManager.resetConsent();
        }
    }

    /**
     * Reads four strings from default shared preferences, turning a missing or null value into an
     * empty string; an empty string makes every hasBitSet check false and the result false.
     * Returns true only when purpose 1 and vendor 755 have consent bits, and each of purposes 2,
     * 7, 9 and 10 has either its consent bit or both its legitimate-interest bit and vendor 755's
     * legitimate-interest bit.
     */
    public static boolean canShowNonPersonalizedAds(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLegitimateInterests == null) {
            vendorLegitimateInterests = "";
        }
        String purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLegitimateInterests == null) {
            purposeLegitimateInterests = "";
        }
        boolean vendorConsented = hasBitSet(vendorConsents, 755);
        boolean vendorLegitimateInterest = hasBitSet(vendorLegitimateInterests, 755);
        // Every required purpose needs consent, and vendor 755 needs consent
        boolean requiredPurposesConsented = true;
        // Purpose 1 is the only required purpose here, against 1, 3 and 4 in
        // canShowPersonalizedAds.
        for (Object purpose : CollectionsKt.listOf(1)) {
            if (!hasBitSet(purposeConsents, ((Number) purpose).intValue())) {
                requiredPurposesConsented = false;
                break;
            }
        }
        if (requiredPurposesConsented & vendorConsented) {
            // Each of these purposes needs consent or legitimate interest
            List otherPurposes = CollectionsKt.listOf(new Integer[]{2, 7, 9, 10});
            for (Object purpose : otherPurposes) {
                int purposeId = ((Number) purpose).intValue();
                // Since vendorConsented is already true in this branch, a purpose passes with just
                // its consent bit. For example, purpose 7 with consent '0' and legitimate interest
                // '1' passes only if vendor 755's legitimate-interest bit is also '1'.
                if (!(hasBitSet(purposeLegitimateInterests, purposeId) & vendorLegitimateInterest) && !(hasBitSet(purposeConsents, purposeId) & vendorConsented)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same test as canShowNonPersonalizedAds, except that purposes 1, 3 and 4 all need consent
     * bits, so a true result here implies a true result there.
     */
    public static boolean canShowPersonalizedAds(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLegitimateInterests == null) {
            vendorLegitimateInterests = "";
        }
        String purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLegitimateInterests == null) {
            purposeLegitimateInterests = "";
        }
        boolean vendorConsented = hasBitSet(vendorConsents, 755);
        boolean vendorLegitimateInterest = hasBitSet(vendorLegitimateInterests, 755);
        // Every required purpose needs consent, and vendor 755 needs consent
        List requiredPurposes = CollectionsKt.listOf(new Integer[]{1, 3, 4});
        boolean requiredPurposesConsented = true;
        for (Object purpose : requiredPurposes) {
            if (!hasBitSet(purposeConsents, ((Number) purpose).intValue())) {
                requiredPurposesConsented = false;
                break;
            }
        }
        if (requiredPurposesConsented & vendorConsented) {
            // Each of these purposes needs consent or legitimate interest
            List otherPurposes = CollectionsKt.listOf(new Integer[]{2, 7, 9, 10});
            for (Object purpose : otherPurposes) {
                int purposeId = ((Number) purpose).intValue();
                if (!(hasBitSet(purposeLegitimateInterests, purposeId) & vendorLegitimateInterest) && !(hasBitSet(purposeConsents, purposeId) & vendorConsented)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears stored consent state. It sets consentInformation.c.b to null, hands the stored id set
     * to nd.a_2.s and then empties it, removes three keys from the store's preferences with apply
     * (an asynchronous write), and sets e back to false under lock d.
     */
    public final void resetConsent() {
        e8.t0_2 consentInformation = this.consentInformation;
        consentInformation.c.b.set(null);
        e8.e_2 consentStore = consentInformation.a;
        HashSet storedIds = consentStore.c;
        nd.a_2.s(consentStore.a, storedIds);
        storedIds.clear();
        consentStore.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
        synchronized (consentInformation.d) {
            consentInformation.e = false;
        }
        // Clearing the flag lets the listener of the next request, or of one already running, be
        // notified again.
        this.listenerNotified.set(false);
    }

    /**
     * If personalized ads are already allowed, it cancels any retry and reports null at once.
     * Otherwise it requests immediately when retryDelayMillis has passed since the last denial, or
     * launches ConsentDelayCoroutine with the remaining time.
     */
    public final void requestConsentWithDelay(Activity activity, ConsentGatheringListener consentGatheringListener, KClass splashActivity) {
        if (canShowPersonalizedAds(activity)) {
            Job job = this.retryJob;
            if (job != null) {
                job.cancel(null);
            }
            this.retryJob = null;
            consentGatheringListener.onComplete(null);
            return;
        }
        SharedPreferences sharedPreferences = ConsentPreferences.preferences;
        // ConsentPreferences.preferences must be set before this call; if it is null, this throws
        // UninitializedPropertyAccessException.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        long elapsed = System.currentTimeMillis() - sharedPreferences.getLong("last_denied_consent", ((Number) ConsentPreferences.defaultLastDenied.value).longValue());
        Log.e("@@@XXX", "elapseTime = " + elapsed);
        // For example, a denial stored 20000 ms ago gives 20000 ≥ 15000, so consent is reset and
        // requested now with a mode-0 ConsentDecisionListener and flags 16. A denial 6000 ms ago
        // waits instead.
        if (elapsed >= this.retryDelayMillis) {
            Job job2 = this.retryJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            this.retryJob = null;
            // resetConsent runs first, so the new request starts with cleared state and
            // listenerNotified false.
            resetConsent();
            requestConsent$default(this, activity, new ConsentDecisionListener(consentGatheringListener, this, activity, splashActivity, 0), 16);
            return;
        }
        Ref.LongRef remainingDelay = new Ref.LongRef();
        // For example, elapsed 6000 leaves 15000 − 6000 = 9000 ms, held in a LongRef passed to
        // ConsentDelayCoroutine.
        remainingDelay.element = this.retryDelayMillis - elapsed;
        Job job3 = this.retryJob;
        if (job3 != null) {
            job3.cancel(null);
        }
        // Launched in the manager's own scope rather than the activity's lifecycle scope, on the
        // main dispatcher; any earlier retry was cancelled just above.
        this.retryJob = BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConsentDelayCoroutine(remainingDelay, this, activity, consentGatheringListener, splashActivity, null));
    }
}
