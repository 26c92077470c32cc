/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ad web view value. */
package com.google.android.gms.internal.ads;

public class v30 {
}
