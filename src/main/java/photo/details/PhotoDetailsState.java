package photo.details;

/**
 * Base of the states the PrivaRio photo details screen renders.
 */
public abstract class PhotoDetailsState {
}
