/*
 * Row holder that fills an event row with its logo, title and formatted date, and passes a tap to
 * the given listener.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.venues.ClickListener;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.a0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(EventDomainModel eventDomainModel, Function1 listener) {
        // A null event or listener fails here, before any view is changed.
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View view = this.itemView;
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.logoAttachment;
        if (attachmentDomainModel != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.logo_image_view);
            Intrinsics.checkNotNullExpressionValue(imageView, "logo_image_view");
            // The logo URL and the image view go to the image loader with no callback.
            a0_2.d().f(attachmentDomainModel.url).e(imageView, null);
        } else {
            // without a logo attachment a bundled drawable is shown
            ((ImageView) view.findViewById(R.id.logo_image_view)).setImageDrawable(ContextCompat.getDrawable(view.getContext(), 2131165433));
        }
        ((TextView) view.findViewById(R.id.event_title_text_view)).setText(eventDomainModel.title);
        ((TextView) view.findViewById(R.id.event_date_text_view)).setText(eventDomainModel.formattedDate);
        // The listener is set on each bind, so a recycled row reports the event it currently
        // shows.
        this.itemView.setOnClickListener(new ClickListener(8, listener, eventDomainModel));
    }
}
