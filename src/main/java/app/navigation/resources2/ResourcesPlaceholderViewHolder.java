/*
 * Wraps one inflated resource row so that ResourcesAdapter can bind a title and a click listener
 * to it.
 */
package app.navigation.resources2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResourcesPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int NO_ITEM = 0;

    protected ResourcesPlaceholderViewHolder(View view) {
        super(view);
    }
}
