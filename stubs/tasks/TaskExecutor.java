// Stand-in for Play services' direct task executor (library internal): runs each listener on the
// thread that completes the task.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
