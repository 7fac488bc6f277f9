/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionH extends NavigationAction {
    public static final SingletonActionH INSTANCE = new SingletonActionH();
}
