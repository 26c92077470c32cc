/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the fallback renderer's owner. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class yi0 {
    public final Object j;
    public final ScheduledExecutorService f;
    public final dt0 c;
    public final ai0 h;
    public final Object k;

    public yi0(Object context, ScheduledExecutorService scheduler, dt0 handle, ai0 listener, Object tracer) {
        this.j = context;
        this.f = scheduler;
        this.c = handle;
        this.h = listener;
        this.k = tracer;
    }
}
