// Stand-in for MaterialEditText (com.rengwuxian.materialedittext; the served 2.1.4 is built on the old
// support library): an AppCompatEditText with the members the app calls. The primary colour tints the
// underline, the left icon is a start compound drawable, the floating label (app:met_floatingLabel or
// setFloatingLabel) is the hint, drawn above the text once the field holds some, and the helper text is
// drawn under the field.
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
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int floatingLabel;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFloatingLabel(floatingLabelOf(attrs));
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFloatingLabel(floatingLabelOf(attrs));
    }

    private static int floatingLabelOf(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("met_floatingLabel".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeIntValue(i, 0);
            }
        }
        return 0;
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

    /** The floating label mode (0 none, 1 normal, 2 highlight): the field makes room above its text for the hint, shown there once it holds text. */
    public void setFloatingLabel(int mode) {
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        int room = (int) Math.ceil(labelPaint.getFontSpacing());
        int top = getPaddingTop() + (mode != 0 ? room : 0) - (floatingLabel != 0 ? room : 0);
        floatingLabel = mode;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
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
        CharSequence hint = getHint();
        if (floatingLabel != 0 && hint != null && length() > 0) {
            labelPaint.setColor(getCurrentHintTextColor());
            canvas.drawText(hint, 0, hint.length(), getScrollX() + getCompoundPaddingLeft(), getScrollY() + getPaddingTop() - labelPaint.getFontSpacing() - labelPaint.ascent(), labelPaint);
        }
        if (helperText != null) {
            helperPaint.setColor(getCurrentHintTextColor());
            float y = getScrollY() + getHeight() - helperPaint.descent();
            canvas.drawText(helperText, 0, helperText.length(), getScrollX() + getPaddingLeft(), y, helperPaint);
        }
    }
}
