/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the custom-tabs renderer: c a dx, e a dq0. */
package com.google.android.gms.internal.ads;

public class xh0 {
    public final Object c;
    public final Object e;

    public xh0(Object loader, Object counter) {
        this.c = loader;
        this.e = counter;
    }
}
