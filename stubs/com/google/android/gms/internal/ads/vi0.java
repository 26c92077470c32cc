/* Stand-in for Google Mobile Ads internals (Play services ads, not served): something to release. */
package com.google.android.gms.internal.ads;

public interface vi0 {
    void q();
}
