package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import metrics.MetricsHandle;
import registry.Registration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventLoggerTest {
    private final f1_2 client = new f1_2();
    private final AnalyticsEventLogger logger = new AnalyticsEventLogger(new MetricsHandle(client));

    @Test
    public void validEventsAreLoggedAndRefusedOnesDropped() {
        Bundle params = new Bundle();
        params.putString("source", "push");
        logger.logEvent("fcm", "_cmp", params);
        logger.logEvent("app", "go_save_click", null);        // SDK's own origin
        logger.logEvent("fiam", "_e", null);                  // SDK-only event
        Bundle reserved = new Bundle();
        reserved.putInt("_o", 1);
        logger.logEvent("fiam", "shown", reserved);           // SDK-only parameter
        logger.logEvent("fiam", "_cmp", new Bundle());        // campaign without a source
        logger.logEvent("clx", "_ae", new Bundle());

        assertEquals(2, client.events.size());
        assertEquals("_cmp", client.events.get(0).name);
        assertEquals("fcm", client.events.get(0).origin);
        assertEquals(1L, client.events.get(1).params.getLong("_r"));
    }

    @Test
    public void oneListenerPerFiamOrClxOrigin() {
        Registration listener = new Registration(null, 0, "listener");
        Registration handle = logger.registerListener(listener, "fiam");
        assertNotNull(handle);
        assertNull(logger.registerListener(listener, "fiam"));
        assertNull(logger.registerListener(listener, "fcm"));
        assertNull(logger.registerListener(listener, "am"));
        assertNotNull(logger.registerListener(listener, "clx"));
        handle.unregister();
        assertNotNull(logger.registerListener(listener, "fiam"));
    }

    @Test
    public void registrarHandsOutOneConnectorOverTheAppsAnalytics() {
        Object connector = AnalyticsConnectorRegistrar._lambda$getComponents$0(n9.g_2.c());
        assertSame(connector, AnalyticsConnectorRegistrar._lambda$getComponents$0(n9.g_2.c()));
        FirebaseAnalytics analytics = t9.a_2.a();
        int before = analytics.events.size();
        ((AnalyticsEventLogger) connector).logEvent("fiam", "impression", null);
        assertEquals("impression", analytics.events.get(before).name);
    }
}
