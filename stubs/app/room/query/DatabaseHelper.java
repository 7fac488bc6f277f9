// Stand-in for Play services measurement's database helper (library internal, not served under this
// name): the warning and error loggers the table checks in urlutil.e_2 write to.
package app.room.query;

import android.util.Log;

public final class DatabaseHelper {
    public final Logger warnLog = new Logger(Log.WARN);
    public final Logger errorLog = new Logger(Log.ERROR);
}
