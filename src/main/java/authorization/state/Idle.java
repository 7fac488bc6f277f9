package authorization.state;

/**
 * Stateless singleton, so compare with INSTANCE rather than creating new objects.
 */
public final class Idle extends AuthorizationState {
    public static final Idle INSTANCE = new Idle();
}
