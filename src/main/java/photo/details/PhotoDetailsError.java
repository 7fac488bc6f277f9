/*
 * A data-free PhotoDetailsState subtype, exposed as one shared INSTANCE.
 */
package photo.details;

public final class PhotoDetailsError extends PhotoDetailsState {

    public static final PhotoDetailsError INSTANCE = new PhotoDetailsError();
}
