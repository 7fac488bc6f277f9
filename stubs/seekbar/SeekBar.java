// Stand-in for RangeSeekBar's thumb (com.jaygoo.widget.SeekBar, under its renamed package seekbar;
// com.github.Jay-Goo:RangeSeekBar is not served). The Java callers write its indicator settings under
// the names R8 gave the fields, the Kotlin callers through the accessors; both reach the same fields.
// e() is the thumb's value.
package seekbar;

import android.content.Context;
import android.view.View;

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
    private final View owner;

    public SeekBar(View owner) {
        this.owner = owner;
    }

    /** The thumb's value. */
    public float e() {
        return value;
    }

    public Context getContext() {
        return owner.getContext();
    }

    public int getIndicatorStyle() {
        return a;
    }

    public void setIndicatorStyle(int style) {
        a = style;
    }

    public int getIndicatorHeight() {
        return b;
    }

    public void setIndicatorHeight(int height) {
        b = height;
    }

    public int getIndicatorWidth() {
        return c;
    }

    public void setIndicatorWidth(int width) {
        c = width;
    }

    public int getIndicatorPaddingLeft() {
        return k;
    }

    public void setIndicatorPaddingLeft(int padding) {
        k = padding;
    }

    public int getIndicatorPaddingRight() {
        return l;
    }

    public void setIndicatorPaddingRight(int padding) {
        l = padding;
    }

    public int getIndicatorPaddingTop() {
        return m;
    }

    public void setIndicatorPaddingTop(int padding) {
        m = padding;
    }

    public int getIndicatorPaddingBottom() {
        return n;
    }

    public void setIndicatorPaddingBottom(int padding) {
        n = padding;
    }

    public void setIndicatorColor(int color) {
        h = color;
    }

    public void setIndicatorTextColor(int color) {
        j_3 = color;
    }

    public String getIndicatorTextString() {
        return F;
    }

    public void setIndicatorTextString(String text) {
        F = text;
        owner.invalidate();
    }
}
