/*
 * Holds an inflated item view with no extra fields, for adapters in this package.
 */
package bf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    protected PlaceholderViewHolder(View view) {
        super(view);
    }
}
