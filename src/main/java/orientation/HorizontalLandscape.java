/*
 * Horizontal orientation value that passes 90 to the base constructor, with a shared instance and
 * a fixed name string.
 */
package orientation;

public final class HorizontalLandscape extends Horizontal {

    public static final HorizontalLandscape instance = new HorizontalLandscape();

    public HorizontalLandscape() {
        super(90);
    }

    public final String toString() {
        return "Orientation.Horizontal.Landscape";
    }
}
