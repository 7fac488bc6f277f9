/*
 * Wraps an inflated photo gallery row for the adapter, adding no state beyond a static viewType of
 * 0.
 */
package app.privetro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoGalleryViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    protected PhotoGalleryViewHolder(View itemView) {
        super(itemView);
    }
}
