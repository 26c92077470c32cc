/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a request value. */
package com.google.android.gms.internal.ads;

public class ip {
}
