/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a preload entry with its request. */
package com.google.android.gms.internal.ads;

public class jr0 {
    public final dr0 entry;
    public final zo0 request;

    public jr0(dr0 entry, zo0 request) {
        this.entry = entry;
        this.request = request;
    }
}
