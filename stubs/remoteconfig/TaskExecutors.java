/* Stand-in for Firebase's shared background executor (Firebase is not served). */
package remoteconfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}
