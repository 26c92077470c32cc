/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the holder of the measurement manager a. */
package com.google.android.gms.internal.ads;

public class fy {
    public final androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures a;

    public fy(androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures manager) {
        this.a = manager;
    }
}
