package heartbeat;

/**
 * A module object of the app's dependency graph (the heartbeat module): the providers built on it
 * only check that it is present. The kind tells the merged roles of this class apart.
 */
public final class HeartbeatFactory {

    public final int kind;

    public HeartbeatFactory(int kind) {
        this.kind = kind;
    }
}
