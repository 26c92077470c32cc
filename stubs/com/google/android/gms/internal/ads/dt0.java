/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a trace handle value. */
package com.google.android.gms.internal.ads;

public class dt0 {
}
