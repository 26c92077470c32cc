package tracking;

/**
 * Another name for analytics.Analytics: firebaseAnalytics is its static field.
 */
public final class Analytics extends analytics.Analytics {
    private Analytics() {
    }
}
