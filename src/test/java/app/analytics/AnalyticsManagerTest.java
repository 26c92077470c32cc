/*
 * Checks that application start-up has already registered the Firebase parts used for logging, and
 * that AnalyticsManager logs a plain event and a logCustomRoas event through the shared
 * FirebaseAnalytics instance.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void appStartRegisteredTheFirebasePartsItLogsThrough() {
        assertNotNull(FirebaseApp.getInstance().get(x9.c_2.class));
        assertEquals(3600L, ab.b_2.c().settings.minimumFetchIntervalInSeconds);
        FirebaseAnalytics analytics = AnalyticsManager.analytics;
        assertSame(t9.a_2.a(), analytics);
        // Start-up may already have logged events, so the new ones are read from index before
        // onward.
        int before = analytics.events.size();
        AnalyticsManager.logEvent("gdpr_consented_full");
        AnalyticsManager.logCustomRoas(2, 1_500_000L, "ca-unit", "EUR");

        assertEquals("gdpr_consented_full", analytics.events.get(before).name);
        Bundle roas = analytics.events.get(before + 1).params;
        // The micro amount 1_500_000 arrives as value 1.5f, which is one millionth of the amount.
        assertEquals(1.5f, roas.getFloat("value"), 0f);
        assertEquals(2, roas.getInt("precisionType"));
        assertEquals("ca-unit", roas.getString("adUnitId"));
    }
}
