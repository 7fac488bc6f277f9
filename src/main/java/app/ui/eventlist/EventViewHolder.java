/*
 * Fills one item_event row from an EventDomainModel: options button, click handling, title, date,
 * logo image and shared-element transition names. The list type decides whether the options button
 * shows, and both click listeners carry the host callbacks and the event. The logo is first tried
 * from Picasso's caches only; on failure, ImageLoadCallback loads it again. For event id 42 the
 * card is named join_activity_transition_42 and the logo join_activity_transition_42_logo.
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

import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final void bind(EventDomainModel eventDomainModel, EventListType eventListType, JalveTecSearchConfigCreator jalveTecSearchConfigCreator) {
        RequestCreator request;
        Intrinsics.checkNotNullParameter(eventListType, "type");
        Intrinsics.checkNotNullParameter(jalveTecSearchConfigCreator, "hostCallbacks");
        View view = this.itemView;
        // Holders are reused for other events, so each branch sets the button's visibility
        // explicitly; only MY_EVENTS rows show the button and get a click listener.
        if (eventListType == EventListType.MY_EVENTS) {
            ImageView imageView = (ImageView) view.findViewById(R.id.event_item_options_button);
            Intrinsics.checkNotNullExpressionValue(imageView, "event_item_options_button");
            UiExtensionsKt.visible(imageView);
            ((ImageView) view.findViewById(R.id.event_item_options_button)).setOnClickListener(new DeclineMeetingClickListener(view, jalveTecSearchConfigCreator, eventDomainModel, 4));
        } else {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.event_item_options_button);
            Intrinsics.checkNotNullExpressionValue(imageView2, "event_item_options_button");
            UiExtensionsKt.gone(imageView2);
        }
        // The row click listener is set on every bind, replacing the one from the item this holder
        // showed before.
        view.setOnClickListener(new DeclineMeetingClickListener(jalveTecSearchConfigCreator, eventDomainModel, this, 5));
        ((ImageView) view.findViewById(R.id.event_item_logo_image_view)).setClipToOutline(true);
        ((TextView) view.findViewById(R.id.event_item_title_text_view)).setText(eventDomainModel.title);
        ((TextView) view.findViewById(R.id.event_item_date_text_view)).setText(eventDomainModel.formattedDate);
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.logoAttachment;
        // With no logo attachment, a fixed resource id is loaded with no callback.
        if (attachmentDomainModel == null) {
            Picasso picasso = Picasso.get();
            picasso.getClass();
            request = picasso.load(2131165433);
            request.into((ImageView) view.findViewById(R.id.event_item_logo_image_view), null);
        } else {
            request = Picasso.get().load(attachmentDomainModel.url);
            // noFade and the OFFLINE policy make this first attempt read only Picasso's caches
            // without fading in. The callback built with 1 makes a failure reload attachment.url
            // into event_item_logo_image_view with network allowed.
            request.noFade();
            request.networkPolicy(NetworkPolicy.OFFLINE);
            request.into((ImageView) view.findViewById(R.id.event_item_logo_image_view), new ImageLoadCallback(view, attachmentDomainModel, 1));
        }
        ((CardView) this.itemView.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel.id);
        ((ImageView) this.itemView.findViewById(R.id.event_item_logo_image_view)).setTransitionName("join_activity_transition_" + eventDomainModel.id + "_logo");
    }

    protected EventViewHolder(View view) {
        super(view);
    }
}
