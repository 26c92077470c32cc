/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a preload entry. */
package com.google.android.gms.internal.ads;

public class dr0 {
    public Object a;
}
