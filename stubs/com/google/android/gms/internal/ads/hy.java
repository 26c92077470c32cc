/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the click-attribution owner: c holds the measurement manager, f its executor. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class hy {
    public final fy c;
    public final Executor f;

    public hy(fy holder, Executor executor) {
        this.c = holder;
        this.f = executor;
    }
}
