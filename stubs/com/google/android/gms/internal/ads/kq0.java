/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ad request context value. */
package com.google.android.gms.internal.ads;

public class kq0 {
}
