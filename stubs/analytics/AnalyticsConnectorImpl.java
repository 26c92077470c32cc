/* Firebase Analytics' AnalyticsConnectorImpl (not served): the served AnalyticsConnector interface over the project's
   AnalyticsEventLogger, under the name Remote Config uses. Events go to the logger; this stand-in keeps no user
   properties, conditional properties or listeners of its own. */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.events.AnalyticsEventLogger;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final AnalyticsEventLogger logger;

    public AnalyticsConnectorImpl(AnalyticsEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        logger.logEvent(origin, name, params);
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return Collections.emptyMap();
    }

    @Override
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
        return null;
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty property) {
    }

    @Override
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        return Collections.emptyList();
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return 0;
    }
}
