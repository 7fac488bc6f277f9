/*
 * Bare RecyclerView holder; the adapter looks up child views on each bind.
 */
package app.renrerix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ModeratorCouponViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    protected ModeratorCouponViewHolder(View itemView) {
        super(itemView);
    }
}
