/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionM extends NavigationAction {
    public static final SingletonActionM INSTANCE = new SingletonActionM();
}
