package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands out the one FirebaseAnalytics held by analytics.Analytics.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getAnalytics() {
        return analytics.Analytics.firebaseAnalytics;
    }
}
