// Stand-in for Play services' canceled-listener wrapper (library internal, not served under this
// name): once its task ends canceled, the listener is told on the executor.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import java.util.concurrent.Executor;

public final class TaskCompletionAdapter implements SuccessTask.Entry {
    private final Executor executor;
    private final OnCanceledListener listener;

    public TaskCompletionAdapter(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(SuccessTask task) {
        if (task.canceled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onCanceled();
                }
            });
        }
    }
}
