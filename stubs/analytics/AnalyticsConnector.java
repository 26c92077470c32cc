/* Stand-in for Firebase's AnalyticsConnector interface (Firebase is not served). */
package analytics;

import analytics.events.EventConnector;

public interface AnalyticsConnector extends EventConnector {
}
