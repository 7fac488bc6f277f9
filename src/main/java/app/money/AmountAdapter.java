package app.money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an item view; adds no behaviour of its own.
 */
public final class AmountAdapter extends RecyclerView.ViewHolder {
    public AmountAdapter(View itemView) {
        super(itemView);
    }
}
