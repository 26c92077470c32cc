/* Firebase's use of play-services-tasks' TaskCompletionSource (served): d = trySetResult. */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
    public boolean d(Object result) {
        return trySetResult(result);
    }
}
