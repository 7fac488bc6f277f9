/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionP extends NavigationAction {
    public static final SingletonActionP INSTANCE = new SingletonActionP();
}
