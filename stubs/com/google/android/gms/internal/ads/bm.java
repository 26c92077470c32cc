/* Stand-in for Google Mobile Ads' mediation adapter listener (not served): o = closed, M3 = opened. */
package com.google.android.gms.internal.ads;

public class bm {
    public int closed;
    public int opened;

    public void o() {
        closed++;
    }

    public void M3() {
        opened++;
    }
}
