/* Stand-in for the connector's in-app-messaging ("fiam") event listener (Firebase is not served). */
package trackers;

import metrics.MetricsHandle;
import registry.Registration;

public final class FiamListener {
    public final MetricsHandle handle;
    public final Registration listener;

    public FiamListener(MetricsHandle handle, Registration listener) {
        this.handle = handle;
        this.listener = listener;
    }
}
