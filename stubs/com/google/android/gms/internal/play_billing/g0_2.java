/* Stand-in for an R8-merged static helper (Play services ads, not served): W finishes a trace when its future completes. */
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.ads.os0;

import java.util.concurrent.ExecutionException;

public final class g0_2 {
    private g0_2() {}

    public static void W(m9.a_2 future, Object tracer, os0 trace, boolean unused) {
        future.addListener(() -> {
            boolean ok;
            try {
                future.get();
                ok = true;
            } catch (InterruptedException | ExecutionException | RuntimeException e) {
                ok = false;
            }
            trace.succeeded = ok;
        }, Runnable::run);
    }
}
