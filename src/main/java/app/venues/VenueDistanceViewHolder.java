/*
 * Row holder for a venue list entry that can write the distance text on its own; it is used for
 * both full binds and distance-only binds.
 */
package app.venues;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.CommonUtils;

import com.quaderel.viamedica.R;

public final class VenueDistanceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public VenueDistanceViewHolder(View view) {
        super(view);
    }

    /**
     * A null distance clears the text; any other value is formatted with the one-decimal "%.1f KM"
     * pattern.
     */
    public final void bindDistance(Double d6) {
        ((TextView) this.itemView.findViewById(R.id.item_venue_distance_text_view)).setText(d6 != null ? CommonUtils.formatChecked(new Object[]{d6}, 1, "%.1f KM", "format(format, *args)") : "");
    }
}
