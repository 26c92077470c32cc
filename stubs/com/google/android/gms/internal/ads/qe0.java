/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a request-to-future source. */
package com.google.android.gms.internal.ads;

public interface qe0 {
    m9.a_2 t(ip request);
}
