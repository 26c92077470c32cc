/*
 * Tests AnalyticsEventLogger over a MetricsHandle that wraps an f1_2 client, whose events list
 * records each event that gets through. The tests cover which origin, name and parameter
 * combinations are forwarded and which are dropped, and how listener registration is limited per
 * origin. They also check that the connector produced by the Firebase registrar logs into the
 * instance held in the component container.
 */
package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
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
        Bundle campaign = new Bundle();
        campaign.putString("source", "push");
        Bundle reserved = new Bundle();
        reserved.putInt("_o", 1);
        logger.logEvent("fcm", "_cmp", campaign);
        logger.logEvent("app", "go_save_click", null);
        logger.logEvent("fiam", "_e", null);
        logger.logEvent("fiam", "shown", reserved);
        logger.logEvent("fiam", "_cmp", new Bundle());
        logger.logEvent("clx", "_ae", new Bundle());

        // Of the six calls only two reach the client. The first is the fcm campaign event, and the
        // second carries an "_r" of 1 that none of the inputs set.
        assertEquals(2, client.events.size());
        assertEquals("fcm", client.events.get(0).origin);
        assertEquals(1L, client.events.get(1).params.getLong("_r"));
    }

    @Test
    public void oneListenerPerFiamOrClxOrigin() {
        // The registration object serves only as a listener; its arguments play no part in the
        // assertions.
        Registration listener = new Registration(null, 0, "l");
        Registration handle = logger.registerListener(listener, "fiam");
        // While the first fiam listener is held, a second one is refused with null, and fcm is
        // refused outright. clx has its own slot, and unregistering the handle frees the fiam slot
        // again.
        assertNull(logger.registerListener(listener, "fiam"));
        assertNull(logger.registerListener(listener, "fcm"));
        assertNotNull(logger.registerListener(listener, "clx"));
        handle.unregister();
        assertNotNull(logger.registerListener(listener, "fiam"));
    }

    @Test
    public void registrarConnectorLogsToTheAppsAnalytics() {
        // The cast shows that the registrar's factory builds an AnalyticsEventLogger from the
        // container.
        AnalyticsEventLogger connector = (AnalyticsEventLogger) AnalyticsConnectorRegistrar._lambda$getComponents$0(analyticsContainer());
        int before = t9.a_2.a().events.size();
        connector.logEvent("fiam", "impression", null);
        assertEquals("impression", t9.a_2.a().events.get(before).name);
    }

    /** A served component container holding the app's one FirebaseAnalytics. */
    static com.google.firebase.components.ComponentContainer analyticsContainer() {
        // Runnable::run makes the runtime do its work on the calling thread. The only component
        // offered is the object from t9.a_2.a() under the FirebaseAnalytics type, so a lookup of
        // FirebaseAnalytics in this container yields that object.
        return new com.google.firebase.components.ComponentRuntime(Runnable::run, java.util.Collections.emptyList(),
                com.google.firebase.components.Component.of(t9.a_2.a(), com.google.firebase.analytics.FirebaseAnalytics.class));
    }
}
