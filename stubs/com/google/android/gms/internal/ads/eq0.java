/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ad request: E its label, R its timeout in ms. */
package com.google.android.gms.internal.ads;

public class eq0 {
    public final String E;
    public final long R;

    public eq0(String label, long timeoutMillis) {
        this.E = label;
        this.R = timeoutMillis;
    }
}
