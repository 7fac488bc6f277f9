package transportapi;

import com.google.android.datatransport.Priority;

/** Stand-in for the transport library's Event: a payload with its priority and an optional code. */
public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final Integer code;

    public TransportEvent(Object payload, Priority priority, Integer code) {
        this.payload = payload;
        this.priority = priority;
        this.code = code;
    }
}
