// Stand-in for RangeSeekBar's OnRangeChangedListener under its renamed package (seekbar;
// com.github.Jay-Goo:RangeSeekBar is not served): a = the values changed, b = a thumb was released
// (true for the left one), c = a thumb was touched.
package seekbar;

import com.jaygoo.widget.RangeSeekBar;

public interface OnRangeChangedListener {
    void a(RangeSeekBar view, float leftValue, float rightValue);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view);
}
