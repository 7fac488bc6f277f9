package jobs;

import com.google.android.datatransport.runtime.TransportContext;
import records.RecordBuilder;
import scheduling.WorkScheduler;
import com.google.android.datatransport.TransportScheduleCallback;

/** Stand-in for the transport library's scheduling job: hands a record to the scheduler and tells the callback. */
public final class ScheduleTask implements Runnable {
    public final WorkScheduler scheduler;
    public final TransportContext context;
    public final TransportScheduleCallback callback;
    public final RecordBuilder record;

    public ScheduleTask(WorkScheduler scheduler, TransportContext context, TransportScheduleCallback callback, RecordBuilder record) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.record = record;
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            scheduler.schedule(context, record);
        } catch (RuntimeException e) {
            error = e;
        }
        // A null callback is skipped here; the library's scheduling job calls it unchecked.
        if (callback != null) {
            callback.onSchedule(error);
        }
    }
}
