/*
 * A RecyclerView view holder that keeps nothing beyond its item view, with a VIEW_TYPE constant of
 * 0.
 */
package app.tormetor.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderItem extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public HeaderItem(View itemView) {
        super(itemView);
    }
}
