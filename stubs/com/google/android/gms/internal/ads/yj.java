/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an overlay listener around a settable future. */
package com.google.android.gms.internal.ads;

public class yj {
    public final ws a;

    public yj(ws future) {
        this.a = future;
    }
}
