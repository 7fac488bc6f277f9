package app.navigation.exhibitor2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one contact row; the no-argument form passes a null view.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
	protected ContactViewHolder() {
		super((View) null);
	}

	protected ContactViewHolder(View itemView) {
		super(itemView);
	}
}
