package transforms;

import transportapi.PayloadTransformer;

/** Stand-in for the crash-reporting library's report-to-bytes transformer. */
public interface ReportTransformer extends PayloadTransformer {
}
