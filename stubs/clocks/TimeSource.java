package clocks;

/** Stand-in for the transport library's clock. */
public interface TimeSource {
    long getTime();
}
