package app.list.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the footer row.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    protected FooterViewHolder() {
        super(null);
    }
}
