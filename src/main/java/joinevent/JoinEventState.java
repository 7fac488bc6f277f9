package joinevent;

/**
 * A state of the join-event screen (default, loading, empty, error, access code required).
 */
public abstract class JoinEventState {
}
