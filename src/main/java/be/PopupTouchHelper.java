package be;

import android.graphics.Rect;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper that R8 outlined from the popups' touch handlers: checks the touch event parameter and
 * gives a fresh Rect for the layout's bounds.
 */
public final class PopupTouchHelper {

    private PopupTouchHelper() {
    }

    public static Rect newLayoutRect(MotionEvent event, String paramName) {
        Intrinsics.checkNotNullParameter(event, paramName);
        return new Rect();
    }
}
