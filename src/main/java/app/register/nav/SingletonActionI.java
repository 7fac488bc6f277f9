/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionI extends NavigationAction {
    public static final SingletonActionI INSTANCE = new SingletonActionI();
}
