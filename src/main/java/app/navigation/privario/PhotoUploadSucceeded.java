/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PhotoUploadSucceeded extends PrivaRioState {
    public static final PhotoUploadSucceeded INSTANCE;

    static {
        INSTANCE = new PhotoUploadSucceeded();
    }
}
