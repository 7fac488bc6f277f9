/*
 * Adds nothing to NavigationAction except its single shared INSTANCE.
 */
package app.register.nav;

public final class SingletonActionG extends NavigationAction {
    public static final SingletonActionG INSTANCE = new SingletonActionG();
}
