/*
 * Shows audio-visual photos in a RecyclerView list, one row per AudioVisualDomainModel, diffed by
 * a shared ItemDiffCallback. onCreateViewHolder inflates item_photo_gallery into a
 * PhotoGalleryViewHolder. onBindViewHolder loads the item's attachment URL into the row's image
 * with Picasso and sets the row's tap and long-press listeners, both given the host callbacks and
 * the item.
 */
package app.privetro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.ItemClickListener;
import app.diff.ItemDiffCallback;
import app.menu.ImageLoadTask;
import app.navigation.NavigationHelpers;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

public final class PhotoGalleryAdapter extends ListAdapter {
    /**
     * Static, so all adapter instances share one diff callback instance.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(10);
    public final PhotoGalleryHostCallbacks hostCallbacks;

    public PhotoGalleryAdapter(PhotoGalleryHostCallbacks _hostCallbacks) {
        super(diffCallback);
        this.hostCallbacks = _hostCallbacks;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioVisualDomainModel audioVisualDomainModel = (AudioVisualDomainModel) getItem(position);
        // A null item skips the whole bind, so the row keeps the image and listeners it had
        // before.
        if (audioVisualDomainModel != null) {
            PhotoGalleryHostCallbacks photoGalleryHostCallbacks = this.hostCallbacks;
            View view = holder.itemView;
            ImageView imageView = (ImageView) view.findViewById(R.id.photo_gallery_image_view);
            AttachmentDomainModel attachmentDomainModel = audioVisualDomainModel.attachment;
            // An item whose attachment is null throws NullPointerException here.
            Objects.requireNonNull(attachmentDomainModel);
            Picasso picasso = Picasso.get();
            String url = attachmentDomainModel.url;
            RequestCreator request = picasso.load(url);
            // Loads the photo from the local cache only.
            request.networkPolicy(NetworkPolicy.OFFLINE);
            // Passing a callback to into makes Picasso notify ImageLoadTask when the request
            // succeeds or fails; the task gets the same view and URL.
            request.into(imageView, new ImageLoadTask(2, imageView, url));
            // Listeners are set on every bind so a recycled row acts on its current item rather
            // than on the one it showed before.
            view.setOnClickListener(new ItemClickListener(6, photoGalleryHostCallbacks, audioVisualDomainModel));
            // Type 0 sends the long press to the audio-visual photo options branch of
            // PopupOptionsLongClickListener.
            view.setOnLongClickListener(new PopupOptionsLongClickListener(0, photoGalleryHostCallbacks, audioVisualDomainModel));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_photo_gallery whatever the viewType, since the adapter has one kind
        // of row.
        return new PhotoGalleryViewHolder(NavigationHelpers.inflate(parent, R.layout.item_photo_gallery, parent, false,
                "from(parent.context).inf\u2026o_gallery, parent, false)"));
    }
}
