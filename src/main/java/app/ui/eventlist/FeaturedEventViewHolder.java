/*
 * Fills one item_featured_event row from an EventDomainModel: a click listener carrying the host
 * callbacks, the banner image and two transition names. It mirrors EventViewHolder but reads
 * bannerAttachment and its thumbnailUrlBig, and has no title, date or options button. For event id
 * 42 the card is named join_activity_transition_42 and the image
 * join_activity_transition_42_banner.
 */
package app.ui.eventlist;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import checkin2.DeclineMeetingClickListener;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FeaturedEventViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final void bind(EventDomainModel eventDomainModel, JalveTecSearchConfigCreator jalveTecSearchConfigCreator) {
        RequestCreator request;
        // Only hostCallbacks is null-checked here; a null event throws at the bannerAttachment
        // read.
        Intrinsics.checkNotNullParameter(jalveTecSearchConfigCreator, "hostCallbacks");
        View view = this.itemView;
        view.setOnClickListener(new DeclineMeetingClickListener(jalveTecSearchConfigCreator, eventDomainModel, this, 3));
        ((ImageView) view.findViewById(R.id.featured_event_item_logo_image_view)).setClipToOutline(true);
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.bannerAttachment;
        // No banner means the fixed resource id is loaded with no callback.
        if (attachmentDomainModel == null) {
            Picasso picasso = Picasso.get();
            picasso.getClass();
            request = picasso.load(2131165433);
            request.into((ImageView) view.findViewById(R.id.featured_event_item_logo_image_view), null);
        } else {
            request = Picasso.get().load(attachmentDomainModel.thumbnailUrlBig);
            // The first load reads caches only. If it fails, the ImageLoadCallback built with 0
            // retries thumbnailUrlBig into featured_event_item_logo_image_view with network
            // allowed.
            request.noFade();
            request.networkPolicy(NetworkPolicy.OFFLINE);
            request.into((ImageView) view.findViewById(R.id.featured_event_item_logo_image_view), new ImageLoadCallback(view, attachmentDomainModel, 0));
        }
        ((CardView) this.itemView.findViewById(R.id.event_view_holder_container)).setTransitionName("join_activity_transition_" + eventDomainModel.id);
        ((ImageView) this.itemView.findViewById(R.id.featured_event_item_logo_image_view)).setTransitionName("join_activity_transition_" + eventDomainModel.id + "_banner");
    }

    protected FeaturedEventViewHolder(View view) {
        super(view);
    }
}
