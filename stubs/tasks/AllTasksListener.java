// Stand-in for Play services' whenAll listener (library internal, not served under this name): once
// all the given tasks have ended, the combined task fails if any failed, is canceled if any was,
// and otherwise succeeds with null.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final int count;
    private final SuccessTask result;
    private int successes;
    private int failures;
    private int cancellations;
    private Exception exception;

    public AllTasksListener(int count, SuccessTask result) {
        this.count = count;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        synchronized (lock) {
            successes++;
            finishIfDone();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            failures++;
            exception = e;
            finishIfDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancellations++;
            finishIfDone();
        }
    }

    private void finishIfDone() {
        if (successes + failures + cancellations != count) {
            return;
        }
        if (exception != null) {
            result.setException(new ExecutionException(
                    failures + " out of " + count + " underlying tasks failed", exception));
        } else if (cancellations > 0) {
            result.trySetCanceled();
        } else {
            result.setResult(null);
        }
    }
}
