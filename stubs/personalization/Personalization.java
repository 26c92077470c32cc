/* Stand-in for Remote Config's Personalization (Firebase is not served). */
package personalization;

import remoteconfig.PersonalizationTracker;

public final class Personalization {
    public final PersonalizationTracker tracker;

    public Personalization(PersonalizationTracker tracker) {
        this.tracker = tracker;
    }
}
