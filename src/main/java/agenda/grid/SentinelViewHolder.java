package agenda.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import agenda.grid2.AgendaGridSessionUIModel;

import com.quaderel.viamedica.R;

/**
 * Holder of an item view with no binding of its own.
 */
public final class SentinelViewHolder extends RecyclerView.ViewHolder {
    public SentinelViewHolder(View itemView) {
        super(itemView);
    }

    /** Sizes an empty time slot of the agenda grid to its length on the grid's hour scale. */
    public final void bind(AgendaGridSessionUIModel model) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = (int) (model.durationInHours * itemView.getResources().getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height));
        itemView.setLayoutParams(params);
    }
}
