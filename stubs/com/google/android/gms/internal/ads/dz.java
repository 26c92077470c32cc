/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a holder of an ad config R. */
package com.google.android.gms.internal.ads;

public class dz {
    public final Object R;

    public dz(Object config) {
        this.R = config;
    }
}
