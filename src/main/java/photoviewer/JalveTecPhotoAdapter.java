/*
 * Feeds a ViewPager2 one photo page per AudioVisualDomainModel in its item list and loads each
 * image from Picasso's cache only. The list lives in an ObservableListUpdater delegate that is
 * read through a KProperty key. Each bound page is tagged with its position and gets a
 * PhotoZoomListener: FragmentBackCallback uses the tag to find the current image, and the listener
 * switches swiping on or off.
 */
package photoviewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.menu.IconLoadCallback;

import java.util.List;

import kotlin.collections.EmptyList;

import app.menu.ObservableListUpdater;

import app.navigation.NavigationHelpers;

import propertyrefs.PropertyReferences;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Property reference for itemList, passed to the delegate as the key on every read.
     */
    public static final KProperty[] itemListProperties = {PropertyReferences.property(JalveTecPhotoAdapter.class, "itemList", "getItemList()Ljava/util/List;")};

    public final ViewPager2 viewPager;

    public final ObservableListUpdater itemListDelegate;

    public JalveTecPhotoAdapter(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts empty, so getItemCount returns 0 until the delegate is given items.
        this.itemListDelegate = new ObservableListUpdater(5, emptyList, this);
    }

    @Override
    public final int getItemCount() {
        KProperty item = itemListProperties[0];
        return ((List) itemListDelegate.getValue(this, item)).size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder keeps the pager so that the page's zoom listener can switch swiping on or
        // off.
        return new ViewPagerViewHolder(
                NavigationHelpers.inflate(
                        parent,
                        R.layout.item_audio_visual_photo_viewer,
                        parent, false,
                        "from(parent.context)\n   \u2026to_viewer, parent, false)"),
                viewPager);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewPagerViewHolder holder = (ViewPagerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        KProperty item = itemListProperties[0];
        // Reads the current list through the delegate on every bind, so a replaced list takes
        // effect on the next bind.
        AudioVisualDomainModel audioVisual = (AudioVisualDomainModel) ((List) itemListDelegate.getValue(this, item)).get(position);
        Intrinsics.checkNotNullParameter(audioVisual, "audioVisual");
        TouchImageView imageView = (TouchImageView) holder.itemView.findViewById(R.id.item_audio_visual_viewer_photo_image_view);
        imageView.setMinZoom(-1.0F);
        imageView.setMaxZoomRatio(8.0F);
        Picasso picasso = Picasso.get();
        AttachmentDomainModel attachment = audioVisual.attachment;
        // An item with no attachment fails here, before any image request is made.
        Intrinsics.checkNotNull(attachment);
        RequestCreator request = picasso.load(attachment.url);
        request.centerInside();
        request.fit();
        request.noFade();
        // OFFLINE makes Picasso serve the image only from its cache and skip the network;
        // IconLoadCallback is given the view and the URL.
        request.networkPolicy(NetworkPolicy.OFFLINE);
        request.into(imageView, new IconLoadCallback(0, imageView, attachment.url));

        View itemView = holder.itemView;
        ((TouchImageView) itemView.findViewById(R.id.item_audio_visual_viewer_photo_image_view)).setOnTouchImageViewListener(new PhotoZoomListener(holder, itemView));
        // The position tag lets FragmentBackCallback find the current page: position 3 is tagged
        // Integer 3 and matched against getCurrentItem.
        holder.itemView.setTag(Integer.valueOf(position));
    }
}
