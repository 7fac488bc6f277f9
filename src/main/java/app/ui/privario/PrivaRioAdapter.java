/*
 * Shows a paged list of PrivaRioDomainModel items as photo tiles in a RecyclerView.
 * onCreateViewHolder inflates item_photo_booth into a PrivaRioViewHolder, and onBindViewHolder
 * loads the item's image attachment url with Picasso into the tile's image view and attaches click
 * and long-click listeners. Each listener carries the host callbacks given at construction and the
 * bound item, and row diffing is left to the shared DIFF_CALLBACK passed to the superclass.
 */
package app.ui.privario;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import agenda.grid.ItemClickListener;
import app.diff.ItemDiffCallback;
import app.menu.ImageLoadTask;
import app.navigation.NavigationHelpers;
import app.privario.PrivaRioDomainModel;
import app.privetro.PopupOptionsLongClickListener;
import runtime.Checks;

public final class PrivaRioAdapter extends PagedListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new ItemDiffCallback(23);
    }

    public final PrivaRioHostCallbacks hostCallbacks;

    public PrivaRioAdapter(PrivaRioHostCallbacks privaRioHostCallbacks) {
        super(DIFF_CALLBACK);
        Checks.checkNotNullParameter(privaRioHostCallbacks, "_hostCallbacks");
        this.hostCallbacks = privaRioHostCallbacks;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrivaRioViewHolder privaRioViewHolder = (PrivaRioViewHolder) viewHolder;
        Checks.checkNotNullParameter(privaRioViewHolder, "holder");
        PrivaRioDomainModel item = (PrivaRioDomainModel) getItem(position);
        // getItem can return null for a position whose page is not loaded yet, and such a holder
        // is left untouched, keeping the image and listeners from its last bind.
        if (item != null) {
            PrivaRioHostCallbacks hostCallbacks = this.hostCallbacks;
            Checks.checkNotNullParameter(hostCallbacks, "hostCallbacks");
            View view = privaRioViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(R.id.photo_item_image_view);
            Checks.checkNotNullExpressionValue(imageView, "photo_item_image_view");
            String str = item.imageAttachment.url;
            RequestCreator request = Picasso.get().load(str);
            // NetworkPolicy.OFFLINE makes Picasso answer this request only from its cache, so an
            // image that is not cached is not fetched from the network here.
            request.networkPolicy(NetworkPolicy.OFFLINE);
            request.into(imageView, new ImageLoadTask(5, imageView,  str));
            // Both listeners are replaced on every bind with a loaded item, so a recycled view
            // reports its current item.
            view.setOnClickListener(new ItemClickListener(19, hostCallbacks, item));
            view.setOnLongClickListener(new PopupOptionsLongClickListener(1, hostCallbacks, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        View convertView = NavigationHelpers.inflate(viewGroup, R.layout.item_photo_booth, viewGroup, false, "from(parent.context).inf\u2026oto_booth, parent, false)");

        return new PrivaRioViewHolder(convertView);
    }
}
