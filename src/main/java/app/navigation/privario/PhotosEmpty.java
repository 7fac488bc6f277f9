/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PhotosEmpty extends PrivaRioState {
    public static final PhotosEmpty INSTANCE;

    static {
        INSTANCE = new PhotosEmpty();
    }
}
