package analytics.events;

/**
 * The analytics connector other Firebase parts log through (AnalyticsConnector).
 */
public interface EventConnector {
}
