/*
 * Vertical orientation value that passes 0 to the base constructor, with a shared instance and a
 * fixed name.
 */
package orientation;

public final class VerticalPortrait extends Vertical {

    public static final VerticalPortrait instance = new VerticalPortrait();

    public VerticalPortrait() {
        super(0);
    }

    public final String toString() {
        return "Orientation.Vertical.Portrait";
    }
}
