/* Stand-in for Google Mobile Ads internals (Play services ads, not served): FluentFuture.from. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class t11 {
    private t11() {}

    public static m9.a_2 q(ListenableFuture future) {
        if (future instanceof m9.a_2) {
            return (m9.a_2) future;
        }
        ws out = new ws();
        y.c_2.forward(future, out);
        return out;
    }
}
