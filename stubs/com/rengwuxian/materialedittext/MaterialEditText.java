// Stand-in for MaterialEditText (com.rengwuxian.materialedittext; the served 2.1.4 is built on the old
// support library): an AppCompatEditText with the members the app calls. The primary colour tints the
// underline, the left icon is a start compound drawable, the floating label is the hint and the helper
// text is drawn under the field.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    private final Paint helperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence helperText;
    private int primaryColor;
    private int basePaddingBottom = -1;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        setSupportBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setIconLeft(Drawable drawable) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setIconLeft(int res) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
    }

    /** The floating label mode (0 none, 1 normal, 2 highlight); this stand-in shows the label as the hint in every mode. */
    public void setFloatingLabel(int mode) {
    }

    public void setFloatingLabelText(CharSequence text) {
        setHint(text);
    }

    public void setHelperText(CharSequence text) {
        helperText = text;
        if (basePaddingBottom < 0) {
            basePaddingBottom = getPaddingBottom();
        }
        helperPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        int extra = text == null ? 0 : (int) Math.ceil(helperPaint.getFontSpacing());
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), basePaddingBottom + extra);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (helperText != null) {
            helperPaint.setColor(getCurrentHintTextColor());
            float y = getScrollY() + getHeight() - helperPaint.descent();
            canvas.drawText(helperText, 0, helperText.length(), getScrollX() + getPaddingLeft(), y, helperPaint);
        }
    }
}
