package agenda.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an item view with no binding of its own.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
