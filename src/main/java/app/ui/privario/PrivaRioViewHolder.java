/*
 * Plain holder for a photo tile inflated by PrivaRioAdapter; it keeps only the item view.
 */
package app.ui.privario;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrivaRioViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    protected PrivaRioViewHolder(View itemView) {
        super(itemView);
    }
}
