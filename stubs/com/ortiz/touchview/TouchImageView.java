// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView is not served): an image view that
// fits its image and lets the user pinch or double-tap to zoom and drag to pan. Field a is the current
// zoom (1 = the fitted image); setMinZoom(-1) keeps the fitted size as the minimum, and
// setMaxZoomRatio sets the maximum as a multiple of the minimum.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;
import zoom.OnTouchImageViewListener;

public class TouchImageView extends AppCompatImageView {
    /** Current zoom; 1 is the image fitted into the view. */
    public float a = 1f;
    private float minZoom = 1f;
    private float maxZoomRatio = 3f;
    /** The image point (fractions of its width and height) shown at the view's centre. */
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private OnTouchImageViewListener listener;
    private final Matrix imageMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(a * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // Only scrolling and double-tapping are handled here, so a fling stops the image where the
        // finger lifts. The library's view keeps a flung image moving.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float scale = fitScale() * a;
                Drawable d = getDrawable();
                if (d != null && scale > 0) {
                    centerX += dx / (d.getIntrinsicWidth() * scale);
                    centerY += dy / (d.getIntrinsicHeight() * scale);
                    update();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The zoom jumps straight to the new value here. The library animates a double-tap
                // zoom.
                zoomAround(a > minZoom ? minZoom : Math.min(maxZoom(), minZoom * 2.5f), e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float min) {
        minZoom = min == -1f ? 1f : min;
        setZoom(Math.max(a, minZoom), centerX, centerY);
    }

    public void setMaxZoomRatio(float ratio) {
        maxZoomRatio = ratio;
        setZoom(Math.min(a, maxZoom()), centerX, centerY);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    /** Sets the zoom and centres the view on the image point (focusX, focusY), given as fractions. */
    public void setZoom(float zoom, float focusX, float focusY) {
        a = Math.max(minZoom, Math.min(zoom, maxZoom()));
        centerX = focusX;
        centerY = focusY;
        update();
    }

    private float maxZoom() {
        return minZoom * maxZoomRatio;
    }

    private float fitScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return 0f;
        }
        return Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
    }

    private void zoomAround(float zoom, float focusX, float focusY) {
        Drawable d = getDrawable();
        float oldScale = fitScale() * a;
        if (d == null || oldScale == 0f) {
            return;
        }
        float w = d.getIntrinsicWidth();
        float h = d.getIntrinsicHeight();
        float imageX = (focusX - (getWidth() / 2f - centerX * w * oldScale)) / oldScale;
        float imageY = (focusY - (getHeight() / 2f - centerY * h * oldScale)) / oldScale;
        a = Math.max(minZoom, Math.min(zoom, maxZoom()));
        float scale = fitScale() * a;
        centerX = (getWidth() / 2f - (focusX - imageX * scale)) / (w * scale);
        centerY = (getHeight() / 2f - (focusY - imageY * scale)) / (h * scale);
        update();
    }

    private void update() {
        Drawable d = getDrawable();
        float scale = fitScale() * a;
        if (d != null && scale > 0f) {
            float w = d.getIntrinsicWidth() * scale;
            float h = d.getIntrinsicHeight() * scale;
            float tx = clamp(getWidth() / 2f - centerX * w, getWidth(), w);
            float ty = clamp(getHeight() / 2f - centerY * h, getHeight(), h);
            centerX = (getWidth() / 2f - tx) / w;
            centerY = (getHeight() / 2f - ty) / h;
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate(tx, ty);
            setImageMatrix(imageMatrix);
        }
        if (listener != null) {
            listener.onMove();
        }
    }

    /** Centres an image smaller than the view, and keeps a larger one covering it. */
    private static float clamp(float offset, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0f, offset));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        a = minZoom;
        centerX = 0.5f;
        centerY = 0.5f;
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(a > minZoom);
        }
        return true;
    }
}
