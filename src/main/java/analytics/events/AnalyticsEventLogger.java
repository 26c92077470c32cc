/*
 * Screens analytics events and listener registrations with EventValidator checks, then forwards
 * accepted events to the client held in the MetricsHandle. Listeners are kept in a concurrent map
 * keyed by origin. A second registration for an origin that already has a listener is refused, and
 * only the "fiam" and "clx" origins can register at all.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.r1_2;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import metrics.MetricsHandle;
import registry.Registration;
import requests.AdRequestHolder;
import trackers.FiamListener;
import validation.EventValidator;

public final class AnalyticsEventLogger implements EventConnector {
    public static volatile AnalyticsEventLogger instance;
    public final MetricsHandle analytics;
    /**
     * Maps an origin string to the listener built for it in registerListener; ConcurrentHashMap
     * rejects null keys and values, so only built listeners are ever stored.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsEventLogger(MetricsHandle handle) {
        Objects.requireNonNull(handle);
        this.analytics = handle;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        // All three checks must pass, and they short-circuit left to right, so the event check
        // runs only for an allowed origin with valid params.
        if (EventValidator.isOriginAllowed(str) && EventValidator.areParamsValid(bundle, str2) && EventValidator.isEventAllowed(str, str2, bundle)) {
            // For this one origin and event pair, "_r" is set to 1 in the caller's own bundle,
            // which is changed in place before it is forwarded.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            f1_2 measurementClient = (f1_2) this.analytics.sdk;
            // Throws NullPointerException when the handle holds no client, before the forwarding
            // call is built.
            measurementClient.getClass();
            measurementClient.f(new r1_2(measurementClient, str, str2, bundle, true));
        }
    }

    public final Registration registerListener(Registration registration, String str) {
        if (!EventValidator.isOriginAllowed(str)) {
            return null;
        }
        // An empty origin skips this duplicate check, but it still ends with null below because it
        // matches neither known origin.
        if (!str.isEmpty() && this.listeners.containsKey(str) && this.listeners.get(str) != null) {
            return null;
        }
        Object listener;
        if ("fiam".equals(str)) {
            listener = new FiamListener(this.analytics, registration);
        } else if ("clx".equals(str)) {
            listener = new AdRequestHolder(this.analytics, registration);
        } else {
            listener = null;
        }
        // Any origin other than "fiam" and "clx" ends here, and nothing is stored.
        if (listener == null) {
            return null;
        }
        this.listeners.put(str, listener);
        return new Registration(this, 23, str);
    }
}
