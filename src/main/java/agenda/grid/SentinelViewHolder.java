package agenda.grid;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This holder has no item view. It passes null to the ViewHolder constructor.
 */
public final class SentinelViewHolder extends RecyclerView.ViewHolder {
    protected SentinelViewHolder() {
        super(null);
    }
}
