/*
 * RecyclerView row holder with no behaviour of its own; it only keeps the inflated row view.
 */
package app.partners.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    protected EmptyViewHolder() {
        super(null);
    }

    public EmptyViewHolder(View view) {
        super(view);
    }
}
