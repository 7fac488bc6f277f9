// Stand-in for RangeSeekBar's thumb (com.jaygoo.widget.SeekBar, under its renamed package seekbar;
// com.github.Jay-Goo:RangeSeekBar is not served), with the field names the app writes. e() is the
// thumb's value; the fields shape the indicator drawn above it.
package seekbar;

public class SeekBar {
    /** Indicator mode: 3 = always shown, any other = shown while the thumb is dragged. */
    public int a;
    /** Indicator height and width, px. */
    public int b;
    public int c;
    /** Indicator background colour. */
    public int h;
    /** Indicator text colour. */
    public int j_3;
    /** Indicator padding left, right, top and bottom, px. */
    public int k;
    public int l;
    public int m;
    public int n;
    /** Indicator text; the value is shown when it is null. */
    public String F;
    /** The thumb's value, set by its RangeSeekBar. */
    public float value;

    /** The thumb's value. */
    public float e() {
        return value;
    }
}
