/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a renderer argument value. */
package com.google.android.gms.internal.ads;

public class e00 {
}
