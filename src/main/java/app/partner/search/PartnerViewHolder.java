/*
 * Plain RecyclerView holder for a partner search row that only keeps the inflated item view.
 */
package app.partner.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PartnerViewHolder extends RecyclerView.ViewHolder {
    protected PartnerViewHolder(View itemView) {
        super(itemView);
    }
}
