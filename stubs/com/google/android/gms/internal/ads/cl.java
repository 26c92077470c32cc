/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the JS-engine provider. */
package com.google.android.gms.internal.ads;

public interface cl {
    g.d0_2 a();
}
