/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a holder of the pipeline executor R. */
package com.google.android.gms.internal.ads;

public class tk0 {
    public final Object R;

    public tk0(Object executor) {
        this.R = executor;
    }
}
