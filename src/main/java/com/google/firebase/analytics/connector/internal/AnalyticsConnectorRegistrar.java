package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentContainer;

import analytics.events.AnalyticsEventLogger;
import metrics.MetricsHandle;

/**
 * Component factory of the analytics connector: one AnalyticsEventLogger per process, logging through
 * the measurement client of the container's FirebaseAnalytics.
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {}

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        if (AnalyticsEventLogger.instance == null) {
            synchronized (AnalyticsEventLogger.class) {
                if (AnalyticsEventLogger.instance == null) {
                    FirebaseAnalytics analytics = container.get(FirebaseAnalytics.class);
                    AnalyticsEventLogger.instance = new AnalyticsEventLogger(new MetricsHandle(analytics.a));
                }
            }
        }
        return AnalyticsEventLogger.instance;
    }
}
