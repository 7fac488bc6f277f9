/*
 * Horizontal orientation value that passes 270 to the base constructor, with a shared instance and
 * a fixed name string.
 */
package orientation;

public final class HorizontalReverseLandscape extends Horizontal {

    public static final HorizontalReverseLandscape instance = new HorizontalReverseLandscape();

    public HorizontalReverseLandscape() {
        super(270);
    }

    public final String toString() {
        return "Orientation.Horizontal.ReverseLandscape";
    }
}
