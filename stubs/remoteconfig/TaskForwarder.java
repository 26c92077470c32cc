/* Stand-in for Firebase's merged OnCompleteListener (Firebase is not served); kind 1 passes a finished task's
   result or failure on to the source. */
package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.TaskSource;

public final class TaskForwarder implements OnCompleteListener<Object> {
    public final int kind;
    public final TaskSource source;

    public TaskForwarder(int kind, TaskSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (kind != 1) {
            return;
        }
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
    }
}
