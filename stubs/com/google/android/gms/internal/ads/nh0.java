/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a renderer. */
package com.google.android.gms.internal.ads;

public interface nh0 {
    m9.a_2 c(eq0 request, kq0 input, e00 argument) throws kv;
}
