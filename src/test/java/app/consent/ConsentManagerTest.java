/*
 * Drives ConsentManager through three paths: the splash path requestConsentWithTimeoutCombined,
 * the delayed re-prompt requestConsentWithDelay, and the static TCF checks read from default
 * shared preferences. setUp clears the singleton and the e8.c_2 static fields before fetching a
 * fresh instance, so tests share neither a manager nor a queued status. Continuations are counted
 * in calls. Each flow is advanced by idling the main looper, so timeouts are reached by moving the
 * looper clock rather than by waiting in real time.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.activity.ComponentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.preferences.ConsentPreferences;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private ComponentActivity activity;
    private ConsentManager manager;
    private final AtomicInteger calls = new AtomicInteger();

    @Before
    public void setUp() {
        // Clearing the static instance first makes getInstance build a new manager bound to this
        // test's activity.
        ConsentManager.instance = null;
        e8.c_2.nextConsentStatus = e8.c_2.NOT_REQUIRED;
        e8.c_2.shownForm = null;
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // ConsentPreferences is pointed at the application's preferences before the manager is
        // created, so denial times written by a test land where the manager reads them.
        ConsentPreferences.preferences = activity.getApplicationContext().getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE);
        manager = ConsentManager.Companion.getInstance(activity);
    }

    /** Runs the main looper until the condition holds (the UMP stand-in answers from its executor). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 400 times, 5 ms apart, draining the main looper each round so that results
        // posted from another thread get to run. The final assertTrue fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idleFor(long seconds) {
        // Advances the looper's clock, so delayed posts such as the 15 s timeout run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** TCF strings for vendor 755 with the given purpose consents. */
    private void writeTcf(String purposeConsents, boolean vendorConsent, String purposeLegit, boolean vendorLegit) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_PurposeConsents", purposeConsents)
                .putString("IABTCF_VendorConsents", vendorBits(vendorConsent))
                .putString("IABTCF_PurposeLegitimateInterests", purposeLegit)
                .putString("IABTCF_VendorLegitimateInterests", vendorBits(vendorLegit))
                .commit();
    }

    private static String vendorBits(boolean set) {
        // Builds 800 '0' characters with only index 754 set, which is bit 755 when counted from 1;
        // for example, vendorBits(true).charAt(754) is '1'.
        char[] bits = new char[800];
        Arrays.fill(bits, '0');
        bits[754] = set ? '1' : '0';
        return new String(bits);
    }

    private void splashRequest() {
        // With 15000 ms, nothing fires after 14 s of looper time and the continuation runs at 15
        // s, as the timeout test checks.
        manager.timeoutMillis = 15000;
        manager.requestConsentWithTimeoutCombined(activity, calls::incrementAndGet);
    }

    @Test
    public void splashWithNoConsentNeededContinuesAtOnce() throws Exception {
        assertSame(manager, ConsentManager.getInstance(activity));
        assertSame(manager, ConsentManager.instance);
        splashRequest();
        await(() -> calls.get() == 1);
        // Idling past the 15 s timeout must not run the continuation a second time once it has
        // already run.
        idleFor(15);
        assertEquals(1, calls.get());
    }

    @Test
    public void requiredConsentRunsTheFormAndContinuesOnce() throws Exception {
        e8.c_2.nextConsentStatus = e8.c_2.REQUIRED;
        splashRequest();
        await(() -> e8.c_2.shownForm != null);
        assertEquals(0, calls.get());
        writeTcf("1111111111", true, "0000000000", false);
        // The TCF strings are written before the form closes, so anything read on close sees every
        // purpose and the vendor consented.
        e8.c_2.closeForm(activity, null);
        await(() -> calls.get() == 1);
        assertTrue(manager.consentInformation.a());
        idleFor(15);
        assertEquals(1, calls.get());
    }

    @Test
    public void timeoutBeforeTheFormClosesContinuesOnce() throws Exception {
        e8.c_2.nextConsentStatus = e8.c_2.REQUIRED;
        splashRequest();
        await(() -> e8.c_2.shownForm != null);
        idleFor(14);
        assertEquals(0, calls.get());
        idleFor(1);
        assertEquals(1, calls.get());
        // Closing the form after the timeout has already fired must not call the continuation
        // again.
        e8.c_2.closeForm(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());
    }

    @Test
    public void requestWithDelayAnswersAtOnceOnlyWithPersonalizedConsent() throws Exception {
        writeTcf("1111111111", true, "0000000000", false);
        // With personalized consent already stored, the callback runs synchronously, before any
        // looper idle.
        manager.requestConsentWithDelay(activity, error -> calls.incrementAndGet(), null);
        assertEquals(1, calls.get());

        writeTcf("", false, "", false);
        // A denial stamped now, with empty TCF strings, makes the call schedule retryJob instead
        // of answering. The callback then waits 15 s of looper time.
        ConsentPreferences.setLastDenied(System.currentTimeMillis());
        manager.requestConsentWithDelay(activity, error -> calls.incrementAndGet(), null);
        assertNotNull(manager.retryJob);
        idleFor(14);
        assertEquals(1, calls.get());
        idleFor(1);
        await(() -> calls.get() == 2);
    }

    @Test
    public void tcfChecksFollowPurposesAndVendor755() {
        // Positions are 1-based: in "0110", position 2 is '1' and position 1 is '0'. An empty
        // string gives false for any position.
        assertTrue(ConsentManager.hasBitSet("0110", 2));
        assertFalse(ConsentManager.hasBitSet("0110", 1));
        assertFalse(ConsentManager.hasBitSet("", 5));

        writeTcf("1111111111", true, "0000000000", false);
        assertTrue(ConsentManager.canShowPersonalizedAds(activity));
        assertTrue(ConsentManager.canShowNonPersonalizedAds(activity));

        // Purpose 1 by consent, purposes 2, 7, 9, 10 by legitimate interest: non-personalized only.
        writeTcf("1000000000", true, "0100001011", true);
        assertFalse(ConsentManager.canShowPersonalizedAds(activity));
        assertTrue(ConsentManager.canShowNonPersonalizedAds(activity));

        // Without vendor 755's consent nothing is allowed.
        writeTcf("1111111111", false, "1111111111", true);
        assertFalse(ConsentManager.canShowPersonalizedAds(activity));
        assertFalse(ConsentManager.canShowNonPersonalizedAds(activity));
    }
}
