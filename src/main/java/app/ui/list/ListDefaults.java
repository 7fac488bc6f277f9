/*
 * A RecyclerView view holder that only wraps the given item view, with a constant NONE of zero.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDefaults extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    public ListDefaults(View itemView) {
        super(itemView);
    }
}
