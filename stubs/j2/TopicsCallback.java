/* Stand-in for an R8-merged library lambda (not served); kind 6 is the direct executor that runs each command at once. */
package j2;

import java.util.concurrent.Executor;

public final class TopicsCallback implements Executor {
    public final int kind;

    public TopicsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
