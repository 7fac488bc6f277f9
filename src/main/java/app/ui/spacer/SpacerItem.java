/*
 * RecyclerView holder that only wraps its item view, with no binding logic of its own.
 */
package app.ui.spacer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerItem extends RecyclerView.ViewHolder {

    public static final int LAYOUT = 0;

    public SpacerItem(View itemView) {
        super(itemView);
    }
}
