/* Stand-in for the measurement SDK handle (AppMeasurementSdk, not served): wraps the measurement client. */
package metrics;

public final class MetricsHandle {
    public final Object sdk;

    public MetricsHandle(Object sdk) {
        this.sdk = sdk;
    }
}
