/* Stand-in for CameraX's Futures helpers (CameraX is not served), built on the served CallbackToFutureAdapter. */
package futureutil;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import concurrent.ResultFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** Succeeds with every input's value, in order, once all succeed; fails with the first failure. */
    public static ResultFuture allAsList(Collection<? extends ListenableFuture<?>> futures) {
        List<ListenableFuture<?>> inputs = new ArrayList<>(futures);
        return wrap(CallbackToFutureAdapter.getFuture(completer -> {
            Object[] values = new Object[inputs.size()];
            AtomicInteger remaining = new AtomicInteger(inputs.size());
            if (inputs.isEmpty()) {
                completer.set(new ArrayList<>());
            }
            for (int i = 0; i < inputs.size(); i++) {
                ListenableFuture<?> input = inputs.get(i);
                int index = i;
                input.addListener(() -> {
                    try {
                        values[index] = input.get();
                        if (remaining.decrementAndGet() == 0) {
                            completer.set(new ArrayList<>(Arrays.asList(values)));
                        }
                    } catch (ExecutionException e) {
                        completer.setException(e.getCause());
                    } catch (Throwable t) {
                        // A cancelled input lands here as a CancellationException, so the result
                        // fails; CameraX's allAsList cancels the result instead.
                        completer.setException(t);
                    }
                }, Runnable::run);
            }
            return "allAsList";
        }));
    }

    /** Applies the function to the input's value on the executor. */
    public static ResultFuture transform(ListenableFuture<?> input, Function function, Executor executor) {
        return wrap(CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    completer.set(function.apply(input.get()));
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Throwable t) {
                    completer.setException(t);
                }
            }, executor);
            return "transform";
        }));
    }

    private static <V> ResultFuture<V> wrap(ListenableFuture<V> future) {
        return new ResultFuture<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // Cancels only the adapter future; the inputs keep running, whereas CameraX's
                // Futures pass cancellation on to them.
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public V get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
