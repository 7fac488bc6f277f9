package app.auth;

/**
 * The user's authorization: signed in with its tokens (AuthorizedCredentials) or not
 * (Unauthorized).
 */
public abstract class AuthorizationState {
}
