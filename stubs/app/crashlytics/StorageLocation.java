package app.crashlytics;

import android.content.Context;

/** Stand-in for the crash-reporting library's file location: the context whose files directory holds reports. */
public final class StorageLocation {
    public final Context context;

    public StorageLocation(Context context) {
        this.context = context;
    }
}
