/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PhotoUploadStarted extends PrivaRioState {
    public static final PhotoUploadStarted INSTANCE;

    static {
        INSTANCE = new PhotoUploadStarted();
    }
}
