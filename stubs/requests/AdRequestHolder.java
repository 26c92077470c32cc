/* Stand-in for the connector's Crashlytics ("clx") event listener (Firebase is not served). */
package requests;

import metrics.MetricsHandle;
import registry.Registration;

public final class AdRequestHolder {
    public final MetricsHandle handle;
    public final Registration listener;

    public AdRequestHolder(MetricsHandle handle, Registration listener) {
        this.handle = handle;
        this.listener = listener;
    }
}
