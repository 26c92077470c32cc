/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a pipeline value. */
package com.google.android.gms.internal.ads;

public class ne0 {
}
