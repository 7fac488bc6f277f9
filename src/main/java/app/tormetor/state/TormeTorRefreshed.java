package app.tormetor.state;

/**
 * The lead scans were loaded again; one shared instance.
 */
public final class TormeTorRefreshed extends TormeTorState {
    public static final TormeTorRefreshed INSTANCE = new TormeTorRefreshed();
}
