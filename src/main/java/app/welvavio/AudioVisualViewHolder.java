package app.welvavio;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no fields or behaviour of its own.
 */
public final class AudioVisualViewHolder extends RecyclerView.ViewHolder {
    protected AudioVisualViewHolder() {
        super(null);
    }
}
