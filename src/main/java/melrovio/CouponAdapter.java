/*
 * Shows a list of coupons in a RecyclerView, inflating item_event_coupon rows into
 * CouponViewHolder and filling them in bindCoupon. Both onBindViewHolder overloads end in
 * bindCoupon, so a payload update redraws the whole row instead of only the changed parts. Each
 * bind loads the coupon picture with a placeholder, sets title and description, and puts the row
 * either in a used state that cannot be clicked or in an unused state whose click goes to the
 * clickListener given at construction.
 */
package melrovio;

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

import agenda.grid.ItemClickListener;
import coupons.BelraRixDomainModel;
import kotlin.jvm.functions.Function1;
import app.ui.diff.ItemDiffCallback;
import app.navigation.NavigationHelpers;
import runtime.Checks;

import java.util.List;

public final class CouponAdapter extends ListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new ItemDiffCallback(1);
    }

    /**
     * Handed with the bound coupon to each unused row's ItemClickListener; rows for used coupons
     * never reach it.
     */
    public final Function1 clickListener;

    public CouponAdapter(Function1 clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    public final void bindCoupon(CouponViewHolder couponViewHolder, int position) {
        Checks.checkNotNullParameter(couponViewHolder, "holder");
        BelraRixDomainModel item = (BelraRixDomainModel) getItem(position);
        // A null entry in the submitted list leaves the row showing whatever it was last bound to.
        if (item != null) {
            Function1 listener = this.clickListener;
            Checks.checkNotNullParameter(listener, "onClickListener");
            View view = couponViewHolder.itemView;
            Picasso picassoInstance = Picasso.get();
            Checks.checkNotNullExpressionValue(picassoInstance, "get()");
            AttachmentDomainModel attachmentDomainModel = item.picture;
            // A coupon without a picture leaves str null, and that null url is still passed on to
            // loadImageWithPlaceholder.
            String str = null;
            if (attachmentDomainModel != null) {
                str = attachmentDomainModel.url;
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.item_event_coupon_image_view);
            Checks.checkNotNullExpressionValue(imageView, "item_event_coupon_image_view");
            UiExtensionsKt.loadImageWithPlaceholder(picassoInstance, str, imageView);
            ((ConstraintLayout) view.findViewById(R.id.item_event_coupon_root_constraint_layout)).setClipToOutline(true);
            ((ImageView) view.findViewById(R.id.item_event_coupon_image_view)).setClipToOutline(true);
            ((TextView) view.findViewById(R.id.item_event_coupon_title_text_view)).setText(item.name);
            ((ReadMoreTextView) view.findViewById(R.id.item_event_coupon_description_text_view)).setText(item.description);
            // Both branches set alpha and QR button visibility explicitly because a recycled
            // holder keeps what the previous coupon left; dropping either half would let the 0.5
            // alpha or the hidden button of a used coupon carry over to an unused one.
            if (item.isUsed) {
                // A used coupon is dimmed and its QR button is hidden.
                ((ConstraintLayout) view.findViewById(R.id.item_event_coupon_root_constraint_layout)).setAlpha(0.5f);
                ImageView usedQrButton = (ImageView) view.findViewById(R.id.item_event_coupon_qr_button);
                Checks.checkNotNullExpressionValue(usedQrButton, "item_event_coupon_qr_button");
                // The used branch clears the click listener, so a holder last bound to an unused
                // coupon does not keep that coupon's listener.
                Checks.hide(usedQrButton);
                view.setOnClickListener(null);
                view.setClickable(false);
            } else {
                ((ConstraintLayout) view.findViewById(R.id.item_event_coupon_root_constraint_layout)).setAlpha(1.0f);
                ImageView qrButton = (ImageView) view.findViewById(R.id.item_event_coupon_qr_button);
                Checks.checkNotNullExpressionValue(qrButton, "item_event_coupon_qr_button");
                Checks.show(qrButton);
                // setOnClickListener also marks the view clickable again, undoing
                // setClickable(false) from an earlier bind as a used coupon.
                view.setOnClickListener(new ItemClickListener(25, listener, item));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Delegates straight to bindCoupon; the cast assumes every holder came from
        // onCreateViewHolder.
        bindCoupon((CouponViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        View rootView = NavigationHelpers.inflate(viewGroup, R.layout.item_event_coupon, viewGroup, false, "from(parent.context)\n   \u2026nt_coupon, parent, false)");

        return new CouponViewHolder(rootView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) viewHolder;
        Checks.checkNotNullParameter(couponViewHolder, "holder");
        // Payload contents are not inspected; the row is rebound in full.
        Checks.checkNotNullParameter(list, "payloads");
        bindCoupon(couponViewHolder, position);
    }
}
