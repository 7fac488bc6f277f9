package app.list.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View type constant for the header row.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_HEADER = 0;

    protected HeaderViewHolder() {
        super(null);
    }
}
