/* Stand-in for CameraX's CameraXExecutors (CameraX is not served): defaultExecutor() runs each task at once. */
package cameracore;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    private static final Executor DIRECT = Runnable::run;

    private CameraExecutors() {
    }

    public static Executor defaultExecutor() {
        return DIRECT;
    }
}
