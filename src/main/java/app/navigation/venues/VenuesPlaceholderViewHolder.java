/*
 * Wraps one inflated venue category row so VenuesCategoriesAdapter can bind it.
 */
package app.navigation.venues;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VenuesPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int NO_ITEM = 0;

    protected VenuesPlaceholderViewHolder(View view) {
        super(view);
    }
}
