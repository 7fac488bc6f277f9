/*
 * Shows a list of attachments, one inflated row each, using ListAdapter so that submitted lists
 * are diffed with the shared callback. Both bind entry points, with or without payloads, run the
 * same full bind. The title is the last path segment of the attachment URL, and the size is
 * formatted for display. The action icon depends on the content type, and both icons are tinted
 * with the event's primary color. A tap on the row goes to an ItemClickListener built from the
 * attachment and the host callbacks.
 */
package app.navigation.exhibitor2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import agenda.grid.ItemClickListener;

import androidx.recyclerview.widget.ListAdapter;

import app.diff.ItemDiffCallback;
import app.navigation.NavigationHelpers;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import format.SizeFormatter;

import java.util.List;

import runtime.Checks;


public final class SessionAttachmentAdapter extends ListAdapter<AttachmentDomainModel, AttachmentViewHolder> {
	/**
	 * One callback shared by every instance and handed to ListAdapter in the constructor.
	 */
	public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(15);
	public final EventColorsDomainModel eventColors;
	public final ExhibitorHostCallbacks hostCallbacks;

	public SessionAttachmentAdapter(EventColorsDomainModel eventColors, ExhibitorHostCallbacks _hostCallbacks) {
		super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
		// Only the callbacks are checked here; eventColors is checked at bind time.
		Checks.checkNotNullParameter(_hostCallbacks, "_hostCallbacks");
		this.eventColors = eventColors;
		this.hostCallbacks = _hostCallbacks;
	}

	public final void bindAttachment(AttachmentViewHolder holder, int position) {
		Checks.checkNotNullParameter(holder, "holder");
		AttachmentDomainModel attachment = this.getItem(position);
		// A null item is skipped, leaving the recycled row showing whatever it was last bound to.
		if (attachment != null) {
			EventColorsDomainModel eventColors = this.eventColors;
			ExhibitorHostCallbacks hostCallbacks = this.hostCallbacks;
			Checks.checkNotNullParameter(eventColors, "eventColors");
			Checks.checkNotNullParameter(hostCallbacks, "hostCallbacks");

			// The title is the URL's last path segment, so a path ending in /files/report.pdf
			// shows report.pdf.
			View itemView = holder.itemView;
			((TextView) itemView.findViewById(R.id.item_session_attachment_title_text_view)).setText(android.net.Uri.parse(attachment.url).getLastPathSegment());

			TextView sizeView = (TextView) itemView.findViewById(R.id.item_session_attachment_size_text_view);
			Checks.checkNotNullExpressionValue(sizeView, "item_session_attachment_size_text_view");
			Checks.show(sizeView);

			((TextView) itemView.findViewById(
					R.id.item_session_attachment_size_text_view)
			).setText(SizeFormatter.formatFileSize(attachment.size));

			// The match is a case-sensitive prefix test, so a type such as image/png gets the eye
			// icon and every other type gets the download icon.
			if (attachment.contentType.startsWith("image")) {
				((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).
						setImageResource(R.drawable.icon_eye);
			} else {
				((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).
						setImageResource(R.drawable.icon_download);
			}

			// Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
			// single parsed color tints both the action icon and the file icon.
			int color = Color.parseColor(eventColors.getPrimaryColor());
			((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view))
					.setImageTintList(ColorStateList.valueOf(color));

			((ImageView) itemView.findViewById(R.id.item_session_attachment_icon_image_view))
					.setImageTintList(ColorStateList.valueOf(color));

			// The listener goes on the whole row view, so a tap anywhere on the row reaches it.
			itemView.setOnClickListener(new ItemClickListener(10, attachment, hostCallbacks));
		}
	}

	@Override
	public final void onBindViewHolder(AttachmentViewHolder holder, int position) {
		this.bindAttachment(holder, position);
	}

	public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		return new AttachmentViewHolder(NavigationHelpers.inflate(parent, R.layout.item_agenda_session_attachment, parent, false,
				"from(parent.context)\n   …ttachment, parent, false)"));
	}

	/**
	 * Payloads are not inspected; any partial update rebinds the whole row.
	 */
	public void onBindViewHolder(AttachmentViewHolder holder, int position, List payloads) {
		Checks.checkNotNullParameter(holder, "holder");
		Checks.checkNotNullParameter(payloads, "payloads");
		this.bindAttachment(holder, position);
	}
}
