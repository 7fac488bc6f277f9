package logs;

/** Stand-in for the crash-reporting library's log manager: the log store an event's log is read from. */
public final class LogManager {
    /** The log file store: the log text, or null when there is none. */
    public interface Store {
        String readLog();
    }

    public final Store store;

    public LogManager(Store store) {
        this.store = store;
    }
}
