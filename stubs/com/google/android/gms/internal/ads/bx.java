/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a lazily built value. */
package com.google.android.gms.internal.ads;

public interface bx {
    Object c();
}
