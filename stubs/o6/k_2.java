/* Stand-in for a Play-services/Firebase executor (not served): h executes the task. */
package o6;

import java.util.concurrent.Executor;

public class k_2 {
    public final Executor executor;

    public k_2(Executor executor) {
        this.executor = executor;
    }

    public void h(Runnable task) {
        executor.execute(task);
    }
}
