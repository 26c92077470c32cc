/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ads pipeline failure. */
package com.google.android.gms.internal.ads;

public class md0 extends Exception {
    public md0(String message) {
        super(message);
    }
}
