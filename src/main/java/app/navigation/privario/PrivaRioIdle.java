/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PrivaRioIdle extends PrivaRioState {
    public static final PrivaRioIdle INSTANCE;

    static {
        INSTANCE = new PrivaRioIdle();
    }
}
