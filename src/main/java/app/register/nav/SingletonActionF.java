/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionF extends NavigationAction {
    public static final SingletonActionF INSTANCE = new SingletonActionF();
}
