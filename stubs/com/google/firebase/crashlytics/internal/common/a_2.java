// Stand-in for Firebase Crashlytics' internal controller (shipped obfuscated as a_2; its internals
// are not served): the fields app.room.query.QueryTask reads when cached reports are sent or
// deleted. f is the folder of native crash files, m the report store, q the task that completes
// once the user has decided, b the data collection switch, d the executor for the follow-up.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;
import crashreport.DataCollectionSwitch;
import crashstore.ReportFileStore;
import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;

public final class a_2 {
    /** The native crash files among the files of f. */
    public static final FilenameFilter r = (dir, name) -> name.startsWith(".ae");

    public final Folder f;
    public final Reports m;
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();
    public final DataCollectionSwitch b;
    public final Background d;

    public a_2(File folder, ReportFileStore store, DataCollectionSwitch dataCollection, Executor executor) {
        this.f = new Folder(folder);
        this.m = new Reports(store);
        this.b = dataCollection;
        this.d = new Background(executor);
    }

    /**
     * The controller step that app.support.TaskCallable kind 3 runs in the background; the library's
     * step is not served, so the stand-in only reports that it was asked.
     */
    public static void a(a_2 controller) {
        android.util.Log.d("Crashlytics", "controller step requested for " + controller.f.a());
    }

    public static final class Folder {
        private final File folder;

        Folder(File folder) {
            this.folder = folder;
        }

        public File a() {
            return folder;
        }
    }

    public static final class Reports {
        public final Object c;

        Reports(ReportFileStore store) {
            this.c = store;
        }
    }

    public static final class Background {
        public final Executor a;

        Background(Executor executor) {
            this.a = executor;
        }
    }
}
