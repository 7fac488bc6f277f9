/*
 * RecyclerView holder that wraps a tag item view; its view type is fixed at 0 in viewType.
 */
package eventtag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public TagViewHolder(View itemView) {
        super(itemView);
    }
}
