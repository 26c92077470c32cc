/* Stand-in for CameraX's initialization resolver (not served): kind 5 completes at once with the CameraX instance. */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class j0_2 implements CallbackToFutureAdapter.Resolver<Object> {
    public final Object provider;
    public final int kind;
    public final Object cameraX;

    public j0_2(Object provider, int kind, Object cameraX) {
        this.provider = provider;
        this.kind = kind;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(cameraX);
        return "CameraX-initialize";
    }
}
