/*
 * Row holder for the attachment list; it keeps only the inflated row view, which the attachment
 * adapter fills in.
 */
package app.navigation.exhibitor2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
	public static final int ITEM_TYPE = 0;

	protected AttachmentViewHolder() {
		super((View) null);
	}

	protected AttachmentViewHolder(View itemView) {
		super(itemView);
	}
}
