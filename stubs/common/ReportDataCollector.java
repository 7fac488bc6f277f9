package common;

import android.content.Context;

import appinfo.AppData;
import settings.SettingsSource;

/** Stand-in for the crash-reporting library's data collector: what a crash report is built from. */
public final class ReportDataCollector {
    public final Context context;
    public final AppIdentity identity;
    public final AppData appData;
    public final SettingsSource settings;

    public ReportDataCollector(Context context, AppIdentity identity, AppData appData, SettingsSource settings) {
        this.context = context;
        this.identity = identity;
        this.appData = appData;
        this.settings = settings;
    }
}
