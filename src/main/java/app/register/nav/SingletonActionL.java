/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionL extends NavigationAction {
    public static final SingletonActionL INSTANCE = new SingletonActionL();
}
