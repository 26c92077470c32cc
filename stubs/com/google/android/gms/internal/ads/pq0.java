/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ads pipeline failure. */
package com.google.android.gms.internal.ads;

public class pq0 extends Exception {
    public pq0(String message) {
        super(message);
    }
}
