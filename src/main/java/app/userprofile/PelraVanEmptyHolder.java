/*
 * Plain view holder for the adapter's rows; PelraVanAdapter does all the binding.
 */
package app.userprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PelraVanEmptyHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_EMPTY = 0;

    protected PelraVanEmptyHolder(View itemView) {
        super(itemView);
    }
}
