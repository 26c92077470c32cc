/* Firebase's use of play-services-tasks' Task (served): hands the listener on to the real task. */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class PendingTask {
    public final Task<Object> task;

    public PendingTask(Task<Object> task) {
        this.task = task;
    }

    public PendingTask addOnCompleteListener(Executor executor, OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }
}
