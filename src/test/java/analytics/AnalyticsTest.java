/*
 * Checks that the FirebaseAnalytics instance set when the application starts is the same object
 * under all four access paths, and that an event logged through one of them lands in that
 * instance's event list.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.AnalyticsProvider;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void everyReaderGetsTheInstanceTheApplicationSet() {
        // Robolectric creates the application before the test body runs, so the field is expected
        // to be set already.
        FirebaseAnalytics set = Analytics.firebaseAnalytics;
        assertNotNull(set);
        assertSame(set, tracking.Analytics.firebaseAnalytics);
        assertSame(set, Analytics.Companion.getFirebase());
        assertSame(set, AnalyticsProvider.getAnalytics());
        // An event logged through the dialogs' name reaches the instance the app holds.
        int before = set.events.size();
        tracking.Analytics.firebaseAnalytics.a(null, "go_continue_premium_click");
        assertEquals("go_continue_premium_click", set.events.get(before).name);
    }
}
