/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a preload store. */
package com.google.android.gms.internal.ads;

public interface tq0 {
    void C(Object key, dr0 entry);
}
