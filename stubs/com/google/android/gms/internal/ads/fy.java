/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the holder of the measurement manager a. */
package com.google.android.gms.internal.ads;

public class fy {
    public final h2.d_2 a;

    public fy(h2.d_2 manager) {
        this.a = manager;
    }
}
