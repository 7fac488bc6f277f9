package app.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no item view; the super call is given null directly.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
