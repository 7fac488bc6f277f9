package adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an item view with no behaviour of its own.
 */
public final class DefaultViewHolderAdapter extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public DefaultViewHolderAdapter(View itemView) {
        super(itemView);
    }
}
