package scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.datatransport.runtime.TransportContext;
import records.RecordBuilder;

/**
 * Stand-in for the transport library's scheduler. Uploading to a crash backend is not rebuilt: the
 * scheduler keeps what it was asked to send, in order.
 */
public final class WorkScheduler {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<Object[]> scheduled = new ArrayList<>();

    public synchronized void schedule(TransportContext context, RecordBuilder record) {
        scheduled.add(new Object[]{context, record});
    }
}
