/*
 * Holds a header row's view and defines TYPE_HEADER as 0, with no other state.
 */
package app.list.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_HEADER = 0;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
