package sending;

import java.nio.charset.StandardCharsets;

import app.crashlytics.ReportBuilder;
import serialization.ReportJsonSerializer;
import transforms.ReportTransformer;

/**
 * Stand-in for the crash-reporting library's report sender over the transport library. The crash
 * backend is a service that is not rebuilt: its destination is left empty, and what is sent stays
 * with the transport's scheduler (app.crashlytics.TransportService).
 */
public final class ReportSender {
    public static final ReportJsonSerializer serializer = new ReportJsonSerializer();
    public static final String destinationUrl = "";
    public static final String destinationKey = "";
    /** A report goes out as the UTF-8 bytes of its JSON text. */
    public static final ReportTransformer transformer = payload -> String.valueOf(payload).getBytes(StandardCharsets.UTF_8);

    public final ReportBuilder transport;

    public ReportSender(ReportBuilder transport) {
        this.transport = transport;
    }
}
