/*
 * Shows coupon categories in a RecyclerView. ListAdapter keeps the item list and uses
 * DIFF_CALLBACK to work out changes. onCreateViewHolder inflates one row layout per holder, and
 * both onBindViewHolder overloads funnel into bind. bind fills a row from the category at that
 * position and attaches a click listener that carries the category together with the supplied
 * onClickListener.
 */
package app.renrerix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;

import coupons.BelraRixCategoryDomainModel;

import app.diff.ItemDiffCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

import agenda.grid.ItemClickListener;

import app.navigation.NavigationHelpers;

public final class ModeratorCouponAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(21);
    /**
     * Handed to each row's ItemClickListener together with that row's category.
     */
    public final Function1 onClickListener;

    public ModeratorCouponAdapter(Function1 onClickListener) {
        super(DIFF_CALLBACK);
        this.onClickListener = onClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModeratorCouponViewHolder(NavigationHelpers.inflate(parent, R.layout.item_moderator_coupon_category,
                parent, false, "from(parent.context)\n   \u2026_category, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        bind((ModeratorCouponViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ModeratorCouponViewHolder) holder, position);
    }

    public final void bind(ModeratorCouponViewHolder holder, int position) {
        BelraRixCategoryDomainModel category = (BelraRixCategoryDomainModel) getItem(position);
        // A null item skips all binding, so a recycled row keeps its previous views and click
        // handler.
        if (category != null) {
            // The root, image, title, redeemed-count label and description views are looked up on
            // this row view on every bind; the redeemed count is inserted into a localized format
            // string.
            View itemView = holder.itemView;
            itemView.setOnClickListener(new ItemClickListener(17, onClickListener, category));

            AttachmentDomainModel picture = category.picture;
            // A category without a picture passes a null URL to loadImage. Afterwards the root
            // layout and the image are both clipped to their outlines.
            UiExtensionsKt.loadImage(Picasso.get(), picture != null ? picture.url : null,
                    (ImageView) itemView.findViewById(R.id.item_coupon_category_image_view));
            ((ConstraintLayout) itemView.findViewById(R.id.item_coupon_root_constraint_layout)).setClipToOutline(true);
            ((ImageView) itemView.findViewById(R.id.item_coupon_category_image_view)).setClipToOutline(true);
            ((TextView) itemView.findViewById(R.id.item_coupon_title_text_view)).setText(category.name);

            ((TextView) itemView.findViewById(R.id.item_coupon_scanned_label_text_view)).setText(String.format(
                    itemView.getContext().getString(R.string.moderator_coupon_redeemed_label),
                    category.redeemedByExhibitorCount));

            ((ReadMoreTextView) itemView.findViewById(R.id.item_coupon_description_text_view)).setText(category.description);
        }
    }
}
