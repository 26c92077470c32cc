/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a media format value. */
package com.google.android.gms.internal.ads;

public class w5 {
}
