/* Stand-in for CameraX's CameraCaptureCallbackSet (CameraX is not served): the callbacks and the executor each runs on. */
package app.camera;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CallbackRegistry {
    public final Set<Object> callbacks = new LinkedHashSet<>();
    public final Map<Object, Executor> executors = new HashMap<>();
}
