/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ad config. */
package com.google.android.gms.internal.ads;

public interface np0 {
}
