/*
 * Stateless AuthAction subtype with a shared INSTANCE; comparisons fall back to identity.
 */
package app.authorize.listeners;

public final class AuthForgotAction extends AuthAction {
    public static final AuthForgotAction INSTANCE = new AuthForgotAction();
}
