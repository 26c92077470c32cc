/* Stand-in for Remote Config's Personalization state (Remote Config is not served): the analytics provider and the
   choice last logged for each arm key. */
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public final class PersonalizationTracker {
    public final Provider<AnalyticsConnector> analyticsProvider;
    public final Map<String, String> loggedChoices = new HashMap<>();

    public PersonalizationTracker(Provider<AnalyticsConnector> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
