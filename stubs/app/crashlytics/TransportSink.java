package app.crashlytics;

/** Stand-in for the transport library's internal sink a transport sends its events into. */
public interface TransportSink {
}
