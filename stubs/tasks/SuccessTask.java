// Stand-in for Play services' task implementation (library internal, shipped under this name in the
// merged Tasks statics of urlutil.e_2): completes once with a result, an exception or
// a cancel, and hands that to its queued listeners on their executors, also to those added later.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class SuccessTask extends Task {

    /** A listener waiting in the queue, told once the task has completed. */
    public interface Entry {
        void onComplete(SuccessTask task);
    }

    private final Object lock = new Object();
    private boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception exception;
    public final Queue<Entry> listenerQueue = new ConcurrentLinkedQueue<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new com.google.android.gms.tasks.RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        listenerQueue.add(new Entry() {
            @Override
            public void onComplete(final SuccessTask task) {
                if (task.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(task.getResult());
                        }
                    });
                }
            }
        });
        notifyListeners();
        return this;
    }

    @Override
    public Task addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        listenerQueue.add(new Entry() {
            @Override
            public void onComplete(final SuccessTask task) {
                if (!task.canceled && task.getException() != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(task.getException());
                        }
                    });
                }
            }
        });
        notifyListeners();
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    /** Tells the queued listeners once the task is complete; each is told once. */
    public void notifyListeners() {
        if (!isComplete()) {
            return;
        }
        Entry entry;
        while ((entry = listenerQueue.poll()) != null) {
            entry.onComplete(this);
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
