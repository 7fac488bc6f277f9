/*
 * Minimal RecyclerView view holder that wraps an item view and adds no state.
 */
package app.welvavio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioVisualViewHolder extends RecyclerView.ViewHolder {
    public AudioVisualViewHolder(View itemView) {
        super(itemView);
    }
}
