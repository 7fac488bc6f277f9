package app.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows the touches of the view it is set on; kind picks the use: 2 a
 * list that must not scroll by touch, 3 a checkbox driven by its row, 5 the sliding menu while
 * loading. Kind 4 (the sliding menu after loading) lets every touch through.
 */
public final class TouchBlocker implements View.OnTouchListener {

    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.kind != 4;
    }
}
