/*
 * Holds a list row with no binding logic. It only wraps its item view and exposes a static
 * viewType of 0.
 */
package exhibitor.placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;
    static {
        viewType = 0;
    }

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
