package model;

/** Stand-in for the crash-report model's log part of an event: the log text. */
public final class EventLogImpl implements EventLog {
    public final String content;

    public EventLogImpl(String content) {
        this.content = content;
    }
}
