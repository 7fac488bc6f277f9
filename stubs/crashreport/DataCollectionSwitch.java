// Stand-in for Crashlytics' data collection switch (internals, not served): the task that is
// completed once sending reports has been approved.
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DataCollectionSwitch {
    public final TaskCompletionSource<Void> approvalSource = new TaskCompletionSource<>();
}
