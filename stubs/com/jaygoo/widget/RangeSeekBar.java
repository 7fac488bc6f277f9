// Stand-in for RangeSeekBar (com.jaygoo.widget; com.github.Jay-Goo:RangeSeekBar is not served): a
// slider with one thumb (mode 1, the default) or two (mode 2) over a range of values, with the members
// the app calls. h(min, max, interval) = setRange, g(left, right) = setProgress, H = the minimum
// interval between the thumbs. With steps and auto-bonding on, a released thumb snaps to the nearest
// step. Each change of the values is told to the listener's a(), also when set from code.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import seekbar.OnRangeChangedListener;
import seekbar.SeekBar;

public class RangeSeekBar extends View {
    /** Minimum interval between the two thumbs. */
    public float H;
    private float min = 0f;
    private float max = 100f;
    private int mode = 1;
    private int steps;
    private int stepsColor = Color.GRAY;
    private float stepsHeight;
    private float stepsWidth;
    private boolean stepsAutoBonding;
    private int tickMarkMode;
    private int progressColor = Color.DKGRAY;
    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnRangeChangedListener listener;
    private SeekBar dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        right.value = max;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setStepsColor(int color) {
        stepsColor = color;
    }

    public void setStepsHeight(int height) {
        stepsHeight = height;
    }

    public void setStepsWidth(int width) {
        stepsWidth = width;
    }

    public void setStepsAutoBonding(boolean autoBonding) {
        stepsAutoBonding = autoBonding;
    }

    /** The app sets no tick marks, so the mode is only kept. */
    public void setTickMarkMode(int mode) {
        tickMarkMode = mode;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** setRange(min, max, minInterval) */
    public void h(float min, float max, float minInterval) {
        // This stub stores the range without checking it. The library's setRange throws
        // IllegalArgumentException when max is not above min, when the interval is negative, or
        // when the interval is not below max minus min.
        this.min = min;
        this.max = max;
        H = minInterval;
        g(left.value, right.value);
    }

    /** setProgress(leftValue, rightValue) */
    public void g(float leftValue, float rightValue) {
        left.value = clamp(Math.min(leftValue, rightValue));
        right.value = clamp(Math.max(leftValue, rightValue));
        if (mode == 2 && right.value - left.value < H) {
            right.value = clamp(left.value + H);
            left.value = clamp(right.value - H);
        }
        changed();
    }

    public void setProgress(float value) {
        g(value, mode == 2 ? right.value : max);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void changed() {
        if (listener != null) {
            listener.a(this, left.value, right.value);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius() - trackStart());
    }

    private float xOf(float value) {
        return max == min ? trackStart() : trackStart() + (value - min) / (max - min) * trackWidth();
    }

    private float indicatorSpace() {
        return Math.max(left.b, right.b) + left.n + right.n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + indicatorSpace() + 2 * thumbRadius());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius();
        float lineHalf = thumbRadius() / 5;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(trackStart(), cy - lineHalf, trackStart() + trackWidth(), cy + lineHalf, paint);
        if (steps > 0 && Color.alpha(stepsColor) != 0) {
            paint.setColor(stepsColor);
            for (int i = 0; i <= steps; i++) {
                float x = trackStart() + trackWidth() * i / steps;
                canvas.drawRect(x - stepsWidth / 2, cy - stepsHeight / 2, x + stepsWidth / 2, cy + stepsHeight / 2, paint);
            }
        }
        float from = mode == 2 ? xOf(left.value) : trackStart();
        float to = mode == 2 ? xOf(right.value) : xOf(left.value);
        paint.setColor(progressColor);
        canvas.drawRect(from, cy - lineHalf, to, cy + lineHalf, paint);
        drawThumb(canvas, left, cy);
        if (mode == 2) {
            drawThumb(canvas, right, cy);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar thumb, float cy) {
        float x = xOf(thumb.value);
        paint.setColor(progressColor);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius() * 0.7f, paint);
        if (thumb.a != 3 && dragged != thumb) {
            return;
        }
        String text = thumb.F != null ? thumb.F : String.valueOf((int) thumb.value);
        float textWidth = paint.measureText(text);
        float width = Math.max(thumb.c, textWidth + thumb.k + thumb.l);
        float height = Math.max(thumb.b, paint.getFontSpacing() + thumb.m + thumb.n);
        float bottom = cy - thumbRadius() - thumb.n;
        rect.set(x - width / 2, bottom - height, x + width / 2, bottom);
        paint.setColor(thumb.h);
        canvas.drawRoundRect(rect, height / 4, height / 4, paint);
        paint.setColor(thumb.j_3);
        canvas.drawText(text, x, rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = max == min ? min : min + (event.getX() - trackStart()) / trackWidth() * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = mode == 2 && Math.abs(value - right.value) < Math.abs(value - left.value) ? right : left;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.c(this);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged == null) {
                    return false;
                }
                if (stepsAutoBonding && steps > 0) {
                    float step = (max - min) / steps;
                    move(min + Math.round((dragged.value - min) / step) * step);
                }
                SeekBar released = dragged;
                dragged = null;
                invalidate();
                if (listener != null) {
                    listener.b(this, released == left);
                }
                return true;
            default:
                return false;
        }
    }

    private void move(float value) {
        if (dragged == left) {
            g(mode == 2 ? Math.min(value, right.value - H) : value, right.value);
        } else if (dragged == right) {
            g(left.value, Math.max(value, left.value + H));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.min = min;
        state.max = max;
        state.interval = H;
        state.left = left.value;
        state.right = right.value;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        h(saved.min, saved.max, saved.interval);
        g(saved.left, saved.right);
    }
}
