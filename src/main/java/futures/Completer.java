/* CameraX's use of CallbackToFutureAdapter.Completer (androidx concurrent-futures, served): hands on to the real one. */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Completer {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public Completer(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable error) {
        return completer.setException(error);
    }
}
