package callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Stand-in for an R8 lambda group of a crash-reporting library; kind 7 completes a task once its
 * report is scheduled: with the given value, or with the scheduling error.
 */
public final class TaskCallback implements TransportScheduleCallback {
    public final int kind;
    public final TaskCompletionSource<Object> source;
    public final Object value;

    public TaskCallback(int kind, TaskCompletionSource<Object> source, Object value) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            source.trySetException(error);
        } else {
            source.trySetResult(value);
        }
    }
}
