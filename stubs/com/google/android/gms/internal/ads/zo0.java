/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a preload request whose g is its key. */
package com.google.android.gms.internal.ads;

public class zo0 {
    public final Object g;

    public zo0(Object key) {
        this.g = key;
    }
}
