// Stand-in for the Play services task that Crashlytics chains its report sending on (shipped under
// this name with thenOnSuccess for onSuccessTask): once its own task has succeeded, the task it
// gives completes, on the executor, with the next step.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public final class ChainableTask {
    public final Task<Object> task;

    public ChainableTask(Task<Object> task) {
        this.task = task;
    }

    public Task<Object> thenOnSuccess(Executor executor, Object next) {
        return task.onSuccessTask(executor, result -> Tasks.forResult(next));
    }
}
