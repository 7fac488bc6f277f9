package transforms;

import com.google.android.datatransport.Transformer;

/** Stand-in for the crash-reporting library's report-to-bytes transformer. */
public interface ReportTransformer extends Transformer<Object, byte[]> {
}
