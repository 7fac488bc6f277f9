package cropper;

/**
 * Marker interface with no members. ObvoNorCallback implements it.
 */
public interface ActionTarget
{
}
