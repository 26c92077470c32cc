/* Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter (CameraX is not served): a LiveData observer
   that hands each value on to its observer through the executor. */
package cameraimpl;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;

public final class ObservedState implements Observer<Object> {
    public final Executor executor;
    public final Observer<Object> observer;

    public ObservedState(Executor executor, Observer<Object> observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        executor.execute(() -> observer.onChanged(value));
    }
}
