/*
 * A bare RecyclerView view holder around an item view, with a constant KIND of zero.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPlaceholder extends RecyclerView.ViewHolder {
    public static final int KIND = 0;

    public ListPlaceholder(View itemView) {
        super(itemView);
    }
}
