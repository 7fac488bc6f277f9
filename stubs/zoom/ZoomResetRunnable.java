// Stand-in for TouchImageView's zoom-reset runnable under its renamed package (zoom;
// com.github.MikeOrtiz:TouchImageView is not served): posted on the next frame, it brings the image
// back to its unzoomed size, centred on the given point (fractions of the image's width and height).
package zoom;

import android.graphics.PointF;
import com.ortiz.touchview.TouchImageView;

public final class ZoomResetRunnable implements Runnable {
    private final TouchImageView view;
    private final PointF focus;

    public ZoomResetRunnable(TouchImageView view, PointF focus) {
        this.view = view;
        this.focus = focus;
    }

    @Override
    public void run() {
        view.setZoom(1f, focus.x, focus.y);
    }
}
