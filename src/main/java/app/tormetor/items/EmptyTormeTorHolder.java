package app.tormetor.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds with a null item view, so the holder has no view to bind.
 */
public final class EmptyTormeTorHolder extends RecyclerView.ViewHolder {
    public EmptyTormeTorHolder(View itemView) {
        super(itemView);
    }
}
