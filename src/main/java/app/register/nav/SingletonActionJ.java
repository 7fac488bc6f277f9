/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionJ extends NavigationAction {
    public static final SingletonActionJ INSTANCE = new SingletonActionJ();
}
