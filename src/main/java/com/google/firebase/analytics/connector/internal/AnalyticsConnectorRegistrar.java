/*
 * Registers one AnalyticsConnector component. Its factory wraps the shared AnalyticsEventLogger in
 * a new AnalyticsConnectorImpl each time it runs. The logger is built on first use and kept in
 * AnalyticsEventLogger.instance, so every connector gets the same one.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

import analytics.AnalyticsConnectorImpl;
import analytics.events.AnalyticsEventLogger;
import metrics.MetricsHandle;

/**
 * Component registrar of the analytics connector, named in the manifest's ComponentDiscoveryService: one
 * AnalyticsEventLogger per process, logging through the measurement client of the container's FirebaseAnalytics.
 */
public final class AnalyticsConnectorRegistrar implements ComponentRegistrar {
    /**
     * Firebase component discovery creates registrars by reflection, which needs this public
     * no-argument constructor.
     */
    public AnalyticsConnectorRegistrar() {}

    @Override
    public List<Component<?>> getComponents() {
        // Declaring FirebaseAnalytics as required makes the container supply it to the factory, so
        // container.get below can resolve it.
        return Collections.singletonList(Component.builder(AnalyticsConnector.class)
                .add(Dependency.required(FirebaseAnalytics.class))
                .factory(container -> new AnalyticsConnectorImpl((AnalyticsEventLogger) _lambda$getComponents$0(container)))
                .build());
    }

    /**
     * The class lock plus a second null check inside it stop two threads that both saw null from
     * each building a logger. Once the logger is set, the lock is skipped.
     */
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
