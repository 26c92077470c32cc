/* Stand-in for CameraX's CameraXExecutors (not served): a() = directExecutor(). */
package y;

import java.util.concurrent.Executor;

/**
 * Unlike Guava's Futures, these helpers never cancel their input: when d0 times out it only fails
 * the returned future and leaves the original running.
 */
public final class c_2 {
    private c_2() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }

    // Futures helpers of the ads internals (H8): Z immediateFuture, g0 addCallback, c0 transformAsync,
    // d0 withTimeout, forward copies one future's outcome into a settable one.
    public static m9.a_2 Z(Object value) {
        com.google.android.gms.internal.ads.ws future = new com.google.android.gms.internal.ads.ws();
        future.b(value);
        return future;
    }

    public static void g0(m9.a_2 future, com.google.android.gms.internal.ads.hl callback, Executor executor) {
        future.addListener(() -> {
            try {
                // Because onSuccess sits inside this try, a RuntimeException it throws is also
                // handed to onFailure, which Guava's addCallback does not do.
                callback.onSuccess(future.get());
            } catch (java.util.concurrent.ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                callback.onFailure(e);
            }
        }, executor);
    }

    public static m9.a_2 c0(m9.a_2 input, com.google.android.gms.internal.ads.l11 function, Executor executor) {
        com.google.android.gms.internal.ads.ws out = new com.google.android.gms.internal.ads.ws();
        input.addListener(() -> {
            try {
                forward(function.f(input.get()), out);
            } catch (java.util.concurrent.ExecutionException e) {
                out.c(e.getCause());
            } catch (Throwable t) {
                out.c(t);
            }
        }, executor);
        return out;
    }

    public static m9.a_2 d0(m9.a_2 future, long timeout, java.util.concurrent.TimeUnit unit,
            java.util.concurrent.ScheduledExecutorService scheduler) {
        com.google.android.gms.internal.ads.ws out = new com.google.android.gms.internal.ads.ws();
        forward(future, out);
        java.util.concurrent.ScheduledFuture<?> timer = scheduler.schedule(
                () -> out.c(new java.util.concurrent.TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
        out.addListener(() -> timer.cancel(false), Runnable::run);
        return out;
    }

    public static void forward(com.google.common.util.concurrent.ListenableFuture<?> from,
            com.google.android.gms.internal.ads.ws to) {
        from.addListener(() -> {
            try {
                to.b(from.get());
            } catch (java.util.concurrent.ExecutionException e) {
                to.c(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                to.c(e);
            }
        }, Runnable::run);
    }
}
