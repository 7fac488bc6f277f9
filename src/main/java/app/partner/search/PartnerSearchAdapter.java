/*
 * RecyclerView adapter that shows partners as rows with a picture, a name and a subname, and
 * reports a tapped partner to the callback given at construction. The list lives in an
 * ObservableListUpdater delegate keyed by the single entry of delegatedProperties. getItemCount,
 * onBindViewHolder and the getPartners/setPartners accessors all read or write through that
 * delegate. onCreateViewHolder inflates the row layout into a PartnerViewHolder, and
 * onBindViewHolder fills it for one position and attaches a PartnerClickListener.
 */
package app.partner.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelravan.dao.RoomQueryHelpers;
import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import partners2.PartnerDomainModel;

public final class PartnerSearchAdapter extends RecyclerView.Adapter {
    /**
     * Property reference used as the key on every call into partnersDelegate, so the getter,
     * setter and binding code all address the same stored list.
     */
    public static final KProperty[] delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(PartnerSearchAdapter.class, "partners", "getPartners()Ljava/util/List;")};
    public final Function1 onClickListener;
    public final ObservableListUpdater partnersDelegate;

    public PartnerSearchAdapter(Function1 onClickListener) {
        this.onClickListener = onClickListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The list starts as the Kotlin empty list, so getItemCount returns 0 until setPartners
        // supplies data; the adapter itself is handed to the delegate.
        this.partnersDelegate = new ObservableListUpdater(17, emptyList, this);
    }

    @Override
    public final int getItemCount() {
        KProperty kProperty = delegatedProperties[0];
        // The count is read from the delegate on each call, so it always matches the most recently
        // set list.
        return ((List) this.partnersDelegate.getValue(this, kProperty)).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PartnerViewHolder partnerViewHolder = (PartnerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(partnerViewHolder, "holder");
        KProperty kProperty = delegatedProperties[0];
        // Position i must lie within the current list, or get throws; RecyclerView only binds
        // positions below getItemCount.
        PartnerDomainModel partnerDomainModel = (PartnerDomainModel) ((List) this.partnersDelegate.getValue(this, kProperty)).get(i);
        Intrinsics.checkNotNullParameter(partnerDomainModel, "partner");
        Function1 function1 = this.onClickListener;
        Intrinsics.checkNotNullParameter(function1, "onClickListener");
        View view = partnerViewHolder.itemView;
        ((ImageView)view.findViewById(R.id.item_partner_search_image_view)).setClipToOutline(true);
        Picasso picasso = Picasso.get();
        Intrinsics.checkNotNullExpressionValue(picasso, "get()");
        AttachmentDomainModel pictureAttachment = partnerDomainModel.pictureAttachment;
        // A partner without a picture attachment yields a null url, which is passed on to the
        // placeholder loader unchanged.
        String url = pictureAttachment != null ? pictureAttachment.url : null;
        ImageView imageView = (ImageView)view.findViewById(R.id.item_partner_search_image_view);
        Intrinsics.checkNotNullExpressionValue(imageView, "item_partner_search_image_view");
        UiExtensionsKt.loadImageWithPlaceholder(picasso, url, imageView);
        ((TextView)view.findViewById(R.id.item_partner_search_title_text_view)).setText(partnerDomainModel.name);
        ((TextView)view.findViewById(R.id.item_partner_search_subtitle_text_view)).setText(partnerDomainModel.subname);
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the partner it showed before; kind 0 selects the plain callback branch.
        view.setOnClickListener(new PartnerClickListener(function1, partnerDomainModel, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        return new PartnerViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_partner_search, viewGroup, false, "from(parent.context)\n   …er_search, parent, false)"));
    }

    public final List getPartners() {
        return (List) this.partnersDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setPartners(List partners) {
        this.partnersDelegate.setValue(this, delegatedProperties[0], partners);
    }
}
