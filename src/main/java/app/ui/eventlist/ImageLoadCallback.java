/*
 * Picasso callback that, when a cache-only image load fails, loads the same attachment again into
 * the row's image view. The int given at construction selects the row kind. 0, passed by
 * FeaturedEventViewHolder, targets featured_event_item_logo_image_view with thumbnailUrlBig; any
 * other value, such as 1 from EventViewHolder, targets event_item_logo_image_view with url.
 */
package app.ui.eventlist;

import android.view.View;
import android.widget.ImageView;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoadCallback implements Callback {
    public final AttachmentDomainModel attachment;
    public final View itemView;
    public final int viewType;

    public ImageLoadCallback(View view, AttachmentDomainModel attachmentDomainModel, int i) {
        this.viewType = i;
        this.itemView = view;
        this.attachment = attachmentDomainModel;
    }

    @Override
    public final void onSuccess() {
    }

    /** After a failed offline load, loads the image again with the placeholder. */
    @Override
    public final void onError(Exception e) {
        ImageView imageView;
        int i = this.viewType;
        if (i != 0) {
            imageView = (ImageView) this.itemView.findViewById(R.id.event_item_logo_image_view);
            // findViewById returns null when the held view lacks that id, and the retry is then
            // skipped.
            if (imageView != null) {
                RequestCreator request = Picasso.get().load(this.attachment.url);
                request.placeholder(2131165433);
                // The retry sets no network policy and passes no callback, so a second failure
                // ends here rather than looping.
                request.into(imageView, null);
            }
        } else {
            imageView = (ImageView) this.itemView.findViewById(R.id.featured_event_item_logo_image_view);
            if (imageView != null) {
                RequestCreator request2 = Picasso.get().load(this.attachment.thumbnailUrlBig);
                request2.placeholder(2131165433);
                request2.into(imageView, null);
            }
        }
    }
}
