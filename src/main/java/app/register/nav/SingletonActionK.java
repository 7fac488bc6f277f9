/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionK extends NavigationAction {
    public static final SingletonActionK INSTANCE = new SingletonActionK();
}
