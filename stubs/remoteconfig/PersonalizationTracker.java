/* Stand-in for Remote Config's Personalization state (Firebase is not served): the analytics provider and the
   choice last logged for each arm key. */
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

import providers.LazyProvider;

public final class PersonalizationTracker {
    public final LazyProvider analyticsProvider;
    public final Map<String, String> loggedChoices = new HashMap<>();

    public PersonalizationTracker(LazyProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
