package authorization.state;

/**
 * Stateless singleton; always use INSTANCE.
 */
public final class Loading extends AuthorizationState {
    public static final Loading INSTANCE = new Loading();
}
