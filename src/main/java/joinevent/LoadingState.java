package joinevent;

/**
 * Singleton state with no data; compare by identity.
 */
public final class LoadingState extends JoinEventState {
    public static final LoadingState INSTANCE = new LoadingState();
}
