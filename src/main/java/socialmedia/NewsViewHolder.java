/*
 * Holder wrapping one inflated news item view for the adapter, with view type 0.
 */
package socialmedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    protected NewsViewHolder(View itemView) {
        super(itemView);
    }
}
