package eventtag;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

/**
 * Holder for tag rows; viewType 0 identifies this row kind in the adapter.
 */
public final class TagViewHolder extends p3_2 {
    public static final int viewType = 0;

    public TagViewHolder(View itemView) {
        super(itemView);
    }
}
