/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a fallback renderer. */
package com.google.android.gms.internal.ads;

public interface ch0 {
    m9.a_2 a(kq0 input, eq0 request);
}
