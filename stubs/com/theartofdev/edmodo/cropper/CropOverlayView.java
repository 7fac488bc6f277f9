// Stand-in for Android-Image-Cropper's CropOverlayView (com.theartofdev.edmodo:android-image-cropper is
// not served): the crop window over the image, which the user moves by dragging inside it and resizes
// by dragging a corner. It stays within the image's bounds, set by g(boundsPoints, width, height).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    private final RectF window = new RectF();
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int corner = -1;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        super(context);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropWindowRect(RectF rect) {
        window.set(rect);
        invalidate();
    }

    public RectF getCropWindowRect() {
        return new RectF(window);
    }

    /** setBounds(boundsPoints, viewWidth, viewHeight): the image's corners, as x,y pairs. */
    public void g(float[] boundsPoints, int viewWidth, int viewHeight) {
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < boundsPoints.length; i += 2) {
            left = Math.min(left, boundsPoints[i]);
            right = Math.max(right, boundsPoints[i]);
            top = Math.min(top, boundsPoints[i + 1]);
            bottom = Math.max(bottom, boundsPoints[i + 1]);
        }
        bounds.set(Math.max(0, left), Math.max(0, top), Math.min(viewWidth, right), Math.min(viewHeight, bottom));
        if (window.isEmpty() || !bounds.contains(window)) {
            window.set(bounds);
            window.inset(bounds.width() / 10, bounds.height() / 10);
        }
        invalidate();
    }

    void reset() {
        window.setEmpty();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, paint);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, paint);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        // Only the window border is drawn here, while the library also draws corner marks and, by
        // default while touched, guidelines.
        canvas.drawRect(window, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                if (corner < 0 && !window.contains(x, y)) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    /** 0 = top left, 1 = top right, 2 = bottom right, 3 = bottom left, -1 = none. */
    private int cornerAt(float x, float y) {
        float radius = 24 * getResources().getDisplayMetrics().density;
        float[] xs = {window.left, window.right, window.right, window.left};
        float[] ys = {window.top, window.top, window.bottom, window.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) < radius && Math.abs(y - ys[i]) < radius) {
                return i;
            }
        }
        return -1;
    }

    private void drag(float dx, float dy) {
        // The smallest window side is fixed here at 40dp, while the library takes it from its crop
        // options.
        float min = 40 * getResources().getDisplayMetrics().density;
        if (corner < 0) {
            dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
            dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        if (corner == 0 || corner == 3) {
            window.left = Math.max(bounds.left, Math.min(window.right - min, window.left + dx));
        } else {
            window.right = Math.min(bounds.right, Math.max(window.left + min, window.right + dx));
        }
        if (corner == 0 || corner == 1) {
            window.top = Math.max(bounds.top, Math.min(window.bottom - min, window.top + dy));
        } else {
            window.bottom = Math.min(bounds.bottom, Math.max(window.top + min, window.bottom + dy));
        }
    }
}
