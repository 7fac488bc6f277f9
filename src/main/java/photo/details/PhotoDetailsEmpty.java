/*
 * A data-free PhotoDetailsState subtype, exposed as one shared INSTANCE.
 */
package photo.details;

public final class PhotoDetailsEmpty extends PhotoDetailsState {

    public static final PhotoDetailsEmpty INSTANCE = new PhotoDetailsEmpty();
}
