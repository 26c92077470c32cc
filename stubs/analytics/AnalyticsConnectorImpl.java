/* Firebase's AnalyticsConnectorImpl (not served): the project's AnalyticsEventLogger under the name Remote Config uses. */
package analytics;

import android.os.Bundle;

import analytics.events.AnalyticsEventLogger;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final AnalyticsEventLogger logger;

    public AnalyticsConnectorImpl(AnalyticsEventLogger logger) {
        this.logger = logger;
    }

    public void logEvent(String origin, String name, Bundle params) {
        logger.logEvent(origin, name, params);
    }
}
