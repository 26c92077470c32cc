/* Stand-in for CameraX's Futures (not served): M = transform(future, function, executor). */
package e8;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class x_2 {
    private x_2() {
    }

    public static <I, O> ListenableFuture<O> M(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    completer.set(function.apply(input.get()));
                } catch (Exception e) {
                    // Keeps a failure as its ExecutionException rather than the cause, which
                    // CameraX unwraps.
                    completer.setException(e);
                }
            }, executor);
            return "transform";
        });
    }
}
