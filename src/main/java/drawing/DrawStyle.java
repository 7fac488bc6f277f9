package drawing;

/**
 * The draw style that HeaderMap's paint-based constructor keeps beside its Paint.
 */
public final class DrawStyle {
}
