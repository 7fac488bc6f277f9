/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionO extends NavigationAction {
    public static final SingletonActionO INSTANCE = new SingletonActionO();
}
