/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionE extends NavigationAction {
    public static final SingletonActionE INSTANCE = new SingletonActionE();
}
