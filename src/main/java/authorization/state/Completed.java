package authorization.state;

/**
 * Stateless singleton marking a finished authorization; use INSTANCE.
 */
public final class Completed extends AuthorizationState {
    public static final Completed INSTANCE = new Completed();
}
