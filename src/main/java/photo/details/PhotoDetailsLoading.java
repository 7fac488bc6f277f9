/*
 * A data-free PhotoDetailsState subtype, exposed as one shared INSTANCE.
 */
package photo.details;

public final class PhotoDetailsLoading extends PhotoDetailsState {

    public static final PhotoDetailsLoading INSTANCE = new PhotoDetailsLoading();
}
