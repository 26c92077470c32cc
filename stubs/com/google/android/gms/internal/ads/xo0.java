/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ad config whose Q is its id. */
package com.google.android.gms.internal.ads;

public class xo0 implements np0 {
    public final Object Q;

    public xo0(Object id) {
        this.Q = id;
    }
}
