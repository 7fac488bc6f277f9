// Stand-in for MaterialEditText's MaterialAutoCompleteTextView (the served 2.1.4 is built on the old
// support library): the app uses the AppCompatAutoCompleteTextView members and the accent colour.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The accent colour of the field's underline. */
    public void setPrimaryColor(int color) {
        setSupportBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The colour of the error text; the platform's error popup shows it here. */
    public void setErrorColor(int color) {
    }
}
