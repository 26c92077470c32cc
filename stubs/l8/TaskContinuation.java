/* Stand-in for Play-services Tasks' SuccessContinuation in the shape the project implements (extractResult = then). */
package l8;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Task<?> extractResult(Object result);
}
