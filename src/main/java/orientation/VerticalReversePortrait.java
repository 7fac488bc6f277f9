/*
 * Vertical orientation value that passes 180 to the base constructor, with a shared instance and a
 * fixed name.
 */
package orientation;

public final class VerticalReversePortrait extends Vertical {

    public static final VerticalReversePortrait instance = new VerticalReversePortrait();

    public VerticalReversePortrait() {
        super(180);
    }

    public final String toString() {
        return "Orientation.Vertical.ReversePortrait";
    }
}
