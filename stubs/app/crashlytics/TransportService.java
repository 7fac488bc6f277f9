/*
 * Process-wide singleton holding the clocks and scheduler that hands out transport factories;
 * initialize ignores its context here, unlike the library's runtime, which builds its components
 * from it.
 */
package app.crashlytics;

import android.content.Context;
import android.os.SystemClock;

import clocks.TimeSource;
import destinations.Destination;
import scheduling.WorkScheduler;
import transforms.ReportTransformer;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for the transport library's runtime: one per process, with the wall and uptime clocks
 * and the scheduler; transports made from it are ReportBuilder kind 1, which send into it.
 */
public final class TransportService implements TransportSink {
    private static TransportService instance;

    public final TimeSource eventClock = System::currentTimeMillis;
    public final TimeSource uptimeClock = SystemClock::elapsedRealtime;
    public final WorkScheduler scheduler = new WorkScheduler();

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportService();
        }
    }

    public static synchronized TransportService getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(Destination destination) {
        return new Factory(destination);
    }

    /** Makes transports to one destination. */
    public final class Factory {
        public final Destination destination;

        Factory(Destination destination) {
            this.destination = destination;
        }

        public ReportBuilder getTransport(String name, Encoding encoding, ReportTransformer transformer) {
            TransportContext.Builder context = TransportContext.builder();
            context.setBackendName(destination.endPoint);
            return new ReportBuilder(context.build(), name, encoding, transformer, TransportService.this);
        }
    }
}
