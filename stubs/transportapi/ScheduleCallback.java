package transportapi;

/** Stand-in for the transport library's schedule callback: told once an event is scheduled, or why not. */
public interface ScheduleCallback extends com.google.android.datatransport.TransportScheduleCallback {
}
