/*
 * Fills a VIP exhibitor row from an ExhibitorDomainModel in this order: logo, an extra shaped VIP
 * picture, video-call button, name and subname, stock status line, and finally the row click
 * listener. It differs from the standard holder in three ways. It uses the vip view ids, it shows
 * the shaped picture container only when the model has a VIP picture URL, and it applies the
 * event's primary color to the video-call button alone. Each optional view is set visible or
 * hidden in every branch, so recycled rows carry nothing over from an earlier exhibitor.
 */
package exhibitor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import app.exhibitor.items.ExhibitorDomainModel;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import app.navigation.exhibitor2.ExhibitorLinkClickListener;

import runtime.Checks;

/**
 * View holder type used for the binding of [ExhibitorDomainModel] items,
 * in particular for the rendering of the related views in a VIP way.
 */
public final class VipExhibitorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static constant 0, read by ExhibitorClickListener's kind 1 branch before it forwards the
     * click. The standard holder holds the same value.
     */
    public static final int viewType;
    static {
        viewType = 0;
    }

    /**
     * Binds the given [ExhibitorDomainModel] to the item view related to this view holder.
     *
     * @param exhibitor exhibitor model for which the binding should be done.
     * @param colors colors linked to the event in order to customize the binding.
     * @param isVideoCallEnabled whether the video call feature is enabled for the event.
     * @param onExhibitorClickListener function of type [Function1] to be execute
     * as listener when the exhibitor is clicked.
     */
    public final void bind(final ExhibitorDomainModel exhibitor, EventColorsDomainModel colors, boolean isVideoCallEnabled, Function1 onExhibitorClickListener) {
        // Only the exhibitor is checked here. colors may be null, and the click callback is
        // checked when a click arrives.
        Checks.checkNotNullParameter(exhibitor, "exhibitor");
        View view = this.itemView;
        Picasso picasso = Picasso.get();
        Checks.checkNotNullExpressionValue(picasso, "get()");
        AttachmentDomainModel pictureAttachment = exhibitor.pictureAttachment;
        String logoUrl = pictureAttachment != null ? pictureAttachment.url : null;
        ImageView logoImageView = (ImageView) view.findViewById(R.id.item_exhibitor_vip_logo_image_view);
        Checks.checkNotNullExpressionValue(logoImageView, "item_exhibitor_vip_logo_image_view");
        UiExtensionsKt.loadImage(picasso, logoUrl, logoImageView);
        AttachmentDomainModel vipPictureAttachment = exhibitor.vipPictureAttachment;
        // The container shows only when the attachment exists and its url is non-null. An
        // attachment with a null url hides the container just as a missing attachment does.
        if ((vipPictureAttachment != null ? vipPictureAttachment.url : null) != null) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.item_exhibitor_vip_shaped_image_container);
            Checks.checkNotNullExpressionValue(frameLayout, "item_exhibitor_vip_shaped_image_container");
            Checks.show(frameLayout);
            Picasso picasso2 = Picasso.get();
            Checks.checkNotNullExpressionValue(picasso2, "get()");
            // The condition above has already established that vipPictureAttachment is non-null on
            // this path.
            Checks.checkNotNull(vipPictureAttachment);
            ImageView shapedImageView = (ImageView) view.findViewById(R.id.item_exhibitor_vip_shaped_image_view);
            Checks.checkNotNullExpressionValue(shapedImageView, "item_exhibitor_vip_shaped_image_view");
            UiExtensionsKt.loadImage(picasso2, vipPictureAttachment.url, shapedImageView);
        } else {
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.item_exhibitor_vip_shaped_image_container);
            Checks.checkNotNullExpressionValue(frameLayout2, "item_exhibitor_vip_shaped_image_container");
            // Hiding the container keeps a recycled row from showing the VIP picture of the
            // exhibitor it held before.
            Checks.hide(frameLayout2);
        }
        // The rule is the same as on the standard row: the button needs the event flag and a
        // non-null videoCallUrl.
        if (isVideoCallEnabled && exhibitor.videoCallUrl != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.item_exhibitor_vip_video_call_button);
            imageView.setClipToOutline(true);
            // With null colors the button keeps its layout tint. An unparseable primary color
            // string makes Color.parseColor throw IllegalArgumentException.
            if (colors != null) {
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(colors.getPrimaryColor())));
            }
            // The link listener is built with kind 7 here, where the standard row passes 6.
            imageView.setOnClickListener(new ExhibitorLinkClickListener(imageView, exhibitor, 7));
            Checks.show(imageView);
        } else {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.item_exhibitor_vip_video_call_button);
            Checks.checkNotNullExpressionValue(imageView2, "item_exhibitor_vip_video_call_button");
            Checks.hide(imageView2);
        }
        ((TextView) view.findViewById(R.id.item_exhibitor_vip_name_text_view)).setText(exhibitor.name);
        ((TextView) view.findViewById(R.id.item_exhibitor_vip_subname_text_view)).setText(exhibitor.subname);
        // No event color is applied to this text; its color comes only from the soldOut branch
        // below.
        TextView textView = (TextView) view.findViewById(R.id.item_exhibitor_vip_coupons_text_view);
        Boolean soldOut = exhibitor.soldOut;
        // The nullable flag has three cases. TRUE shows the sold-out label in red, FALSE shows the
        // in-stock label in green, and null hides the line. In both shown cases the label fills
        // the single argument of the status format string.
        if (Checks.areEqual(soldOut, Boolean.TRUE)) {
            String string = textView.getContext().getString(R.string.bravano_coupon_sold_out_status);
            Checks.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026s_coupon_sold_out_status)");
            String format = String.format(string,
                    Arrays.copyOf(new Object[]{textView.getContext().getString(R.string.moderator_exhibitor_sold_out_label)},
                    1));
            Checks.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.snackbar_red_background_color));
            Checks.show(textView);
        } else if (Checks.areEqual(soldOut, Boolean.FALSE)) {
            String string2 = textView.getContext().getString(R.string.bravano_coupon_sold_out_status);
            Checks.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026s_coupon_sold_out_status)");
            String format2 = String.format(string2,
                    Arrays.copyOf(new Object[]{textView.getContext().getString(R.string.moderator_exhibitor_in_stock_label)},
                    1));
            Checks.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView.setText(format2);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.snackbar_green_background_color));
            Checks.show(textView);
        } else if (soldOut == null) {
            Checks.checkNotNullExpressionValue(textView, "bind$lambda$4$lambda$2");
            Checks.hide(textView);
        }
        // Kind 1 makes ExhibitorClickListener read this class's viewType before it invokes the
        // callback with the exhibitor.
        view.setOnClickListener(new ExhibitorClickListener(onExhibitorClickListener, exhibitor, 1));
    }

    public VipExhibitorViewHolder(View itemView) {
        super(itemView);
    }
}
