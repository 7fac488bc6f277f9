/*
 * Singleton EmailConfirmationAction subclass; code shares the one INSTANCE instead of creating new
 * ones.
 */
package app.emailconfirmation;

public final class ActionEmailConfirmationFragmentToSomething extends EmailConfirmationAction {

    public static final ActionEmailConfirmationFragmentToSomething INSTANCE = new ActionEmailConfirmationFragmentToSomething();
}
