/* Stand-in for CameraX's CameraXExecutors (not served): a() = directExecutor(). */
package y;

import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
