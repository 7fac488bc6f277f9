/*
 * Minimal RecyclerView holder that only wraps one inflated taxi order row.
 */
package taxi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TaxiOrderViewHolder extends RecyclerView.ViewHolder {
    protected TaxiOrderViewHolder(View itemView) {
        super(itemView);
    }


    public static final int DEFAULT_VIEW_TYPE = 0;
}
