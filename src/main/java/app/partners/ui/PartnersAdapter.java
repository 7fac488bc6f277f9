/*
 * RecyclerView adapter that shows a list of partner models, one row per partner. Each row is
 * inflated from a layout id the caller supplies and held in an EmptyViewHolder. Binding fills the
 * name and scope labels only when a config flag is set. It then passes the logo URL to the image
 * loader with NetworkPolicy.OFFLINE and a load callback. Finally it sets a click listener carrying
 * the partner and the caller's callback.
 */
package app.partners.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageLoadCallback;
import app.navigation.actions.AppConfig;
import app.partner.search.PartnerClickListener;
import app.text.StringUtils;

import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.a0_2;
import com.squareup.picasso.g0_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import partners2.PartnerDomainModel;

import kotlin.jvm.functions.Function1;

public final class PartnersAdapter extends RecyclerView.Adapter {

    public final List partners;
    public final int itemLayoutId;
    public final Function1 onPartnerClickListener;

    public PartnersAdapter(int itemLayoutId, List partners, Function1 onPartnerClickListener) {
        Intrinsics.checkNotNullParameter(partners, "partners");
        this.partners = partners;
        this.itemLayoutId = itemLayoutId;
        this.onPartnerClickListener = onPartnerClickListener;
    }

    @Override
    public final int getItemCount() {
        // An empty partner list gives no rows.
        return this.partners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(emptyViewHolder, "holder");
        // The list is raw, so each item is cast to PartnerDomainModel at the row's position.
        PartnerDomainModel partnerDomainModel = (PartnerDomainModel) partners.get(position);
        Function1 listener = onPartnerClickListener;
        Intrinsics.checkNotNullParameter(partnerDomainModel, "partner");
        Intrinsics.checkNotNullParameter(listener, "onPartnerClickListener");
        // When the flag is off, the name and scope labels are not touched at all.
        if (AppConfig.SHOW_SPONSORS_NAME_AND_SCOPE.booleanValue()) {
            TextView textView = (TextView) emptyViewHolder.itemView.findViewById(R.id.partner_name_text_view);
            String name = partnerDomainModel.name;
            // The name label is switched with the visible/gone helpers according to whether the
            // name is blank.
            if (!StringUtils.isBlank(name)) {
                bq.a_2.visible(textView);
                textView.setText(name);
            } else {
                bq.a_2.gone(textView);
            }
            TextView textView2 = (TextView) emptyViewHolder.itemView.findViewById(R.id.partner_scope_text_view);
            String subname = partnerDomainModel.subname;
            // A null subname counts as blank without calling isBlank, so the scope label is hidden
            // for it.
            boolean subnameBlank = subname != null ? StringUtils.isBlank(subname) : true;
            if (subnameBlank) {
                bq.a_2.gone(textView2);
            } else {
                bq.a_2.visible(textView2);
                textView2.setText(subname);
            }
        }
        ImageView imageView = (ImageView) emptyViewHolder.itemView.findViewById(R.id.partner_logo_image_view);
        // Clips the logo to the view's outline, so an outline such as rounded corners also trims
        // the image.
        imageView.setClipToOutline(true);
        // A partner without a picture attachment passes a null URL to the loader.
        g0_2 request = a0_2.d().f(partnerDomainModel.pictureAttachment != null ? partnerDomainModel.pictureAttachment.url : null);
        request.c = true;
        request.f(NetworkPolicy.OFFLINE);
        request.e(imageView, new ImageLoadCallback(12, emptyViewHolder, partnerDomainModel));
        // A new listener is set on every bind, which replaces the previous partner's listener when
        // a row view is recycled.
        emptyViewHolder.itemView.setOnClickListener(new PartnerClickListener(listener, partnerDomainModel, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's layout params apply.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf\u2026mLayoutId, parent, false)");
        // The view type is ignored, so every row uses the same holder.
        return new EmptyViewHolder(viewInflate);
    }
}
