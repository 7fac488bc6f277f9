/*
 * Wraps one inflated vertical ticket card for the vertical reservation adapter. Its constant view
 * type is fixed at 0.
 */
package agenda.tickets.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    protected VerticalViewHolder() {
        super((View) null);
    }

    public VerticalViewHolder(View itemView) {
        super(itemView);
    }

    static {
        viewType = 0;
    }
}
