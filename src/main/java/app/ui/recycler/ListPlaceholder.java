package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

public final class ListPlaceholder extends p3_2 {
    public static final int KIND = 0;

    public ListPlaceholder(View itemView) {
        super(itemView);
    }
}
