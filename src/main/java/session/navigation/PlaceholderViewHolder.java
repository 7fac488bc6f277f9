package session.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a session attachment row; the adapter binds its views.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
	public PlaceholderViewHolder(View itemView) {
		super(itemView);
	}
}
