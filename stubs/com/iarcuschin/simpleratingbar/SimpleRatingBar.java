// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar is not served): an AppCompatRatingBar of
// whole stars that tells a c_2 listener each new rating.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRatingBar;

public class SimpleRatingBar extends AppCompatRatingBar {
    public SimpleRatingBar(Context context) {
        super(context);
        setStepSize(1f);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1f);
    }

    public void setOnRatingBarChangeListener(final c_2 listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (OnRatingBarChangeListener) (bar, rating, fromUser) -> listener.a(rating));
    }
}
