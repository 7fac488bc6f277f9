/*
 * Field-less PrivaRioState exposed as one INSTANCE, built during class initialization.
 */
package app.navigation.privario;

public final class PhotosLoading extends PrivaRioState {
    public static final PhotosLoading INSTANCE;

    static {
        INSTANCE = new PhotosLoading();
    }
}
