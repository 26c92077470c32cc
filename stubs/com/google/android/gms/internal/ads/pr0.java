/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the preloader state: c preloading, d used. */
package com.google.android.gms.internal.ads;

public class pr0 {
    public boolean c;
    public boolean d;
}
