/*
 * Minimal RecyclerView holder that wraps one category row view and nothing more.
 */
package app.telberia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class JalveTecCategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    protected JalveTecCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
