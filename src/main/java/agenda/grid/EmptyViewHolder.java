package agenda.grid;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This holder has no item view. It passes null to the ViewHolder constructor.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
