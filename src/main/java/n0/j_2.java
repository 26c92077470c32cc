/* CameraX's use of CallbackToFutureAdapter.Completer (served) under its R8 name: a = set. */
package n0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.Completer;

public class j_2 extends Completer {
    public j_2(CallbackToFutureAdapter.Completer<Object> completer) {
        super(completer);
    }

    public boolean a(Object value) {
        return set(value);
    }
}
