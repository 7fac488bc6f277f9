/*
 * Lists session attachments in a RecyclerView, each row showing a title, an optional formatted
 * size and an action icon, with both icons tinted in the event's main color. Items come from the
 * ListAdapter's list, diffed by DIFF_CALLBACK. Both onBindViewHolder variants route to bind, which
 * fills the row and attaches an ItemClickListener carrying the item and the host callbacks.
 */
package session.navigation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import runtime.Checks;

import app.diff.ItemDiffCallback;


import format.SizeFormatter;

import agenda.grid.ItemClickListener;

import java.util.List;

import app.navigation.NavigationHelpers;

import kotlin.text.StringsKt;

public final class AgendaSessionAttachmentAdapter extends ListAdapter {

    /**
     * One static callback shared by all instances of this adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);

    public final EventColorsDomainModel eventColors;

    public final AttachmentHostCallbacks hostCallbacks;

    /**
     * Only hostCallbacks is passed to Checks.checkNotNullParameter here; eventColors gets that
     * call inside bind, once per bound row.
     */
    public AgendaSessionAttachmentAdapter(EventColorsDomainModel eventColors, AttachmentHostCallbacks _hostCallbacks) {
        super(DIFF_CALLBACK);
        Checks.checkNotNullParameter(_hostCallbacks, "_hostCallbacks");
        this.eventColors = eventColors;
        this.hostCallbacks = _hostCallbacks;
    }

    public final void bind(PlaceholderViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        AgendaSessionAttachmentDomainModel item = (AgendaSessionAttachmentDomainModel) getItem(position);
        // A null item leaves the holder as it was, including text and any listener from an earlier
        // binding of this recycled view.
        if (item != null) {
            EventColorsDomainModel colors = this.eventColors;
            Checks.checkNotNullParameter(colors, "eventColors");
            AttachmentHostCallbacks hostCallbacks = this.hostCallbacks;
            Checks.checkNotNullParameter(hostCallbacks, "hostCallbacks");
            View itemView = holder.itemView;
            TextView textView = (TextView) itemView.findViewById(R.id.item_session_attachment_title_text_view);
            textView.setText(item.title);
            Number fileSize = item.size;
            // With a size, the size text is filled and the icon depends on the MIME type; without
            // one, the eye icon is set and the size text goes through Checks.hide.
            if (fileSize != null) {
                double doubleValue = fileSize.doubleValue();
                TextView textView2 = (TextView) itemView.findViewById(R.id.item_session_attachment_size_text_view);
                Checks.checkNotNullExpressionValue(textView2, "item_session_attachment_size_text_view");
                Checks.show(textView2);
                ((TextView) itemView.findViewById(R.id.item_session_attachment_size_text_view)).setText(SizeFormatter.formatFileSize(doubleValue));
                String type = item.mimeType;
                // Case-sensitive prefix test: image/png gets the eye icon, while Image/png,
                // application/pdf or a null type get the download icon.
                if (type == null || !StringsKt.startsWith(type, "image", false)) {
                    ((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).setImageResource(R.drawable.icon_download);
                } else {
                    ((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).setImageResource(R.drawable.icon_eye);
                }
                fileSize.doubleValue();
            } else {
                ((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).setImageResource(R.drawable.icon_eye);
                TextView textView3 = (TextView) itemView.findViewById(R.id.item_session_attachment_size_text_view);
                Checks.checkNotNullExpressionValue(textView3, "item_session_attachment_size_text_view");
                Checks.hide(textView3);
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, which
            // fails the whole bind, so every bound row needs a valid color string.
            int parseColor = Color.parseColor(colors.mainColor);
            ((ImageView) itemView.findViewById(R.id.item_session_attachment_download_image_view)).setImageTintList(ColorStateList.valueOf(parseColor));
            ((ImageView) itemView.findViewById(R.id.item_session_attachment_icon_image_view)).setImageTintList(ColorStateList.valueOf(parseColor));
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item.
            itemView.setOnClickListener(new ItemClickListener(3, item, hostCallbacks));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((PlaceholderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        View inflate = NavigationHelpers.inflate(parent, R.layout.item_agenda_session_attachment, parent, false, "from(parent.context)\n   \u2026ttachment, parent, false)");
        return new PlaceholderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        PlaceholderViewHolder holder2 = (PlaceholderViewHolder) holder;
        Checks.checkNotNullParameter(holder2, "holder");
        Checks.checkNotNullParameter(payloads, "payloads");
        // Payloads are checked for null but otherwise unused, so a partial-change notification
        // rebinds the whole row.
        bind(holder2, position);
    }
}
