/*
 * Stateless AuthAction subtype with a shared INSTANCE; comparisons fall back to identity.
 */
package app.authorize.listeners;

public final class AuthRegisterAction extends AuthAction {
    public static final AuthRegisterAction INSTANCE = new AuthRegisterAction();
}
