package registry;

import analytics.events.AnalyticsEventLogger;

/**
 * A connector listener, and (kind 23) the handle registerListener returns: unregister() frees the
 * origin for another listener.
 */
public final class Registration {
    public final Object owner;
    public final int kind;
    public final String origin;

    public Registration(Object owner, int kind, String origin) {
        this.owner = owner;
        this.kind = kind;
        this.origin = origin;
    }

    public final void unregister() {
        if (kind == 23) {
            ((AnalyticsEventLogger) owner).listeners.remove(origin);
        }
    }
}
