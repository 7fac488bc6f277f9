/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionN extends NavigationAction {
    public static final SingletonActionN INSTANCE = new SingletonActionN();
}
