/* Stand-in for the Task Firebase Remote Config returns (Firebase is not served; l = addOnCompleteListener):
   a result or failure set once; completion
   listeners run on the main thread, as gms does. */
package l8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ResultTask<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    public static <T> ResultTask<T> forResult(T value) {
        ResultTask<T> task = new ResultTask<>();
        task.setResult(value);
        return task;
    }

    /** Tasks.call(executor, callable). */
    public static <T> ResultTask<T> call(Executor executor, Callable<T> callable) {
        ResultTask<T> task = new ResultTask<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion or after a failure, where a Play-services Task throws
     * IllegalStateException or RuntimeExecutionException.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<OnCompleteListener> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : pending) {
            post(listener);
        }
    }

    /** addOnCompleteListener. */
    public ResultTask<T> l(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    private void post(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
