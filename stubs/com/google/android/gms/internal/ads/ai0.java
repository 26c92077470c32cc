/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the renderer's trace listener. */
package com.google.android.gms.internal.ads;

public interface ai0 {
    void b(kq0 input, eq0 request, m9.a_2 result, dt0 handle);
}
