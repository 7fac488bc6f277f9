package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the interactive map's location list: the location's name and its exhibitors.
 */
public final class InteractiveMapLocationViewHolder extends RecyclerView.ViewHolder {
    public InteractiveMapLocationViewHolder(View itemView) {
        super(itemView);
    }
}
