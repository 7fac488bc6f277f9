/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PhotoUploadCancelled extends PrivaRioState {
    public static final PhotoUploadCancelled INSTANCE;

    static {
        INSTANCE = new PhotoUploadCancelled();
    }
}
