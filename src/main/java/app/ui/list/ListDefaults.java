package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Adds only the NONE constant; construction is restricted to subclasses.
 */
public final class ListDefaults extends p3_2 {
    public static final int NONE = 0;

    public ListDefaults(View itemView) {
        super(itemView);
    }
}
