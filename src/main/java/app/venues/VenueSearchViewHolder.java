/*
 * Plain row holder for a search result; the adapter finds the row's views through itemView.
 */
package app.venues;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VenueSearchViewHolder extends RecyclerView.ViewHolder {
    public VenueSearchViewHolder(View view) {
        super(view);
    }
}
