/*
 * Wraps one inflated horizontal ticket row for the horizontal reservation adapter. Its constant
 * view type is fixed at 0.
 */
package agenda.tickets.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    protected HorizontalViewHolder() {
        super((View) null);
    }

    public HorizontalViewHolder(View itemView) {
        super(itemView);
    }

    static {
        viewType = 0;
    }
}
