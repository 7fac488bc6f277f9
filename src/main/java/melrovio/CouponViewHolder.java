/*
 * Plain holder for a coupon row inflated by CouponAdapter; it keeps only the item view.
 */
package melrovio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    protected CouponViewHolder(View itemView) {
        super(itemView);
    }
}
