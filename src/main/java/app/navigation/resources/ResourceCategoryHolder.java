/*
 * Wraps one inflated category row view; ResourceCategoryAdapter finds the title view in it and
 * sets its click listener.
 */
package app.navigation.resources;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResourceCategoryHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    protected ResourceCategoryHolder(View itemView) {
        super(itemView);
    }
}
