package session.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no item view, passed null to the base constructor.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
	protected PlaceholderViewHolder() {
		super((View) null);
	}
}
