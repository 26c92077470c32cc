/* Stand-in for Play-services Tasks' static helpers (not served): completed = Tasks.forResult. */
package k9;

import l8.ResultTask;

public final class TaskUtils {
    private TaskUtils() {}

    public static <T> ResultTask<T> completed(T value) {
        return ResultTask.forResult(value);
    }
}
