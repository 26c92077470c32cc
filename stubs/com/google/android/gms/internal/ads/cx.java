/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a pending custom-tab ad: s0 builds its web view, h() the ad. */
package com.google.android.gms.internal.ads;

public class cx {
    public final bx s0;
    private final Object ad;

    public cx(bx webView, Object ad) {
        this.s0 = webView;
        this.ad = ad;
    }

    public Object h() {
        return ad;
    }
}
