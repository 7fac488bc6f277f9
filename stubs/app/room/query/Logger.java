// Stand-in for Play services measurement's logger level (library internal, not served under this
// name): the messages of the measurement database checks in urlutil.e_2 go to logcat.
package app.room.query;

import android.util.Log;

public final class Logger {
    private final int priority;

    public Logger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithTag(String tag, String message) {
        Log.println(priority, "FA", message + ": " + tag);
    }

    public void logWithDetail(String tag, String message, Object detail) {
        Log.println(priority, "FA", message + ": " + tag + ", " + detail);
    }
}
