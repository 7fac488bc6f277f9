/*
 * Stateless AuthAction subtype with a shared INSTANCE; without an equals override, comparisons use
 * identity.
 */
package app.authorize.listeners;

public final class AuthBackAction extends AuthAction {
    public static final AuthBackAction INSTANCE = new AuthBackAction();
}
