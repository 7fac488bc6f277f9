// Stand-in for Crashlytics' report sender (internals, not served). There is no Crashlytics server
// here: send keeps the report and completes with it.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import crashmodel.CrashReportData;
import java.util.ArrayList;
import java.util.List;

public final class ReportSender {
    public final List<CrashReportData> sent = new ArrayList<>();

    public static Task<CrashReportData> send(ReportSender sender, CrashReportData report) {
        sender.sent.add(report);
        return Tasks.forResult(report);
    }
}
