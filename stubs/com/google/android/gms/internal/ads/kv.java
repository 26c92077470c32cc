/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ads pipeline failure. */
package com.google.android.gms.internal.ads;

public class kv extends Exception {
    public kv(String message) {
        super(message);
    }
}
