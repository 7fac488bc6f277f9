// Stand-in for the label-printer SDK's Logging (proprietary, not served): keeps the SDK's log entries
// (com.obvovan.sdk.lmprinter.Log) and writes them to the Android log.
package com.obvovan.ptouch.sdk;

import com.obvovan.sdk.lmprinter.Log;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logging {
    public static final List<Log> logs = new CopyOnWriteArrayList<>();

    private Logging() {
    }

    public static void sendLogWithLevelV3(Log.Level level, String description, int code, String fileName, int line) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        Log log = new Log(time, level, description, code, fileName + ":" + line, "");
        logs.add(log);
        android.util.Log.i("PrinterSdk", log.toString());
    }

    /** The line of the caller. */
    public static int getCurrentLine() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        return trace.length > 3 ? trace[3].getLineNumber() : 0;
    }
}
