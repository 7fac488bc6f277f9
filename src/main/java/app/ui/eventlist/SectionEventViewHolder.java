/*
 * Fills one item_see_all_events row from an EventDomainModel. It hides the section title, shows
 * the event card and sets a click listener carrying the given Function3 and the event. It then
 * fills title, date, logo and the card's transition name. For event id 7 the card is named
 * join_activity_transition_7.
 */
package app.ui.eventlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import checkin2.DeclineMeetingClickListener;
import kotlin.jvm.functions.Function3;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SectionEventViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final void bind(EventDomainModel eventDomainModel, Function3 eventActionListener) {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.section_title_text_view);
        Intrinsics.checkNotNullExpressionValue(textView, "section_title_text_view");
        // Both visibilities are set on each bind, so the row never depends on the layout's default
        // states.
        UiExtensionsKt.gone(textView);
        CardView cardView = (CardView) view.findViewById(R.id.event_view_holder_container);
        Intrinsics.checkNotNullExpressionValue(cardView, "event_view_holder_container");
        UiExtensionsKt.visible(cardView);
        view.setOnClickListener(new DeclineMeetingClickListener(eventActionListener, eventDomainModel, view, 6));
        ((TextView) view.findViewById(R.id.event_title_text_view)).setText(eventDomainModel.title);
        ((TextView) view.findViewById(R.id.event_date_text_view)).setText(eventDomainModel.formattedDate);
        Picasso picasso = Picasso.get();
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.logoAttachment;
        // With no logo attachment the path is null, and Picasso then starts no request and just
        // shows the placeholder. Unlike the other holders, there is no cache-only first attempt
        // and no retry callback.
        RequestCreator request = picasso.load(attachmentDomainModel == null ? null : attachmentDomainModel.url);
        request.placeholder(2131165433);
        request.into((ImageView) view.findViewById(R.id.event_logo_image_view), null);
        ((CardView) this.itemView.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel.id);
    }

    public SectionEventViewHolder(View view) {
        super(view);
    }
}
