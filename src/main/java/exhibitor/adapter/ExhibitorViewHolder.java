/*
 * Fills a standard exhibitor list row from an ExhibitorDomainModel each time bind is called. The
 * logo is loaded through Picasso, the name and subname go into text views, and a status line shows
 * a sold-out or in-stock label or is hidden. A video-call button is shown or hidden, and the row
 * click listener is wired last as an ExhibitorClickListener with kind 0. Every optional view is
 * set visible or hidden in each branch, so a row that the RecyclerView reuses keeps nothing from
 * the exhibitor it showed before.
 */
package exhibitor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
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
 * in particular for the rendering of the related views.
 */
public final class ExhibitorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static constant set to 0 in the static block. ExhibitorClickListener reads it in its default
     * branch, and the VIP and placeholder holders declare the same value.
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
        // Only the exhibitor is passed to Checks here. colors may be null, and the click callback
        // is checked only when a click arrives.
        Checks.checkNotNullParameter(exhibitor, "exhibitor");
        View view = this.itemView;
        Picasso picasso = Picasso.get();
        Checks.checkNotNullExpressionValue(picasso, "get()");
        AttachmentDomainModel pictureAttachment = exhibitor.pictureAttachment;
        // A missing picture attachment gives a null URL, which is still handed to loadImage for
        // that helper to handle.
        String logoUrl = pictureAttachment != null ? pictureAttachment.url : null;
        ImageView logoImageView = (ImageView) view.findViewById(R.id.item_exhibitor_logo_image_view);
        Checks.checkNotNullExpressionValue(logoImageView, "item_exhibitor_logo_image_view");
        UiExtensionsKt.loadImage(picasso, logoUrl, logoImageView);
        ((TextView) view.findViewById(R.id.item_exhibitor_name_text_view)).setText(exhibitor.name);
        ((TextView) view.findViewById(R.id.item_exhibitor_subname_text_view)).setText(exhibitor.subname);
        TextView textView = (TextView) view.findViewById(R.id.item_exhibitor_coupons_text_view);
        // Without event colors the status text keeps its layout color. With them, Color.parseColor
        // throws IllegalArgumentException if the primary color string cannot be parsed.
        if (colors != null) {
            textView.setTextColor(Color.parseColor(colors.getPrimaryColor()));
        }
        Boolean soldOut = exhibitor.soldOut;
        // soldOut is a nullable Boolean, so there are three cases. TRUE shows the sold-out label
        // in red, FALSE shows the in-stock label in green, and null hides the line. Whenever the
        // line is shown, the red or green color replaces the primary color set above.
        if (Checks.areEqual(soldOut, Boolean.TRUE)) {
            String string = textView.getContext().getString(R.string.bravano_coupon_sold_out_status);
            Checks.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026s_coupon_sold_out_status)");
            // The status resource is used as a format string with the label as its single
            // argument. Arrays.copyOf with length 1 leaves the one-element array as it is.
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
            Checks.checkNotNullExpressionValue(textView, "bind$lambda$4$lambda$0");
            Checks.hide(textView);
        }
        // The button needs both the event-wide flag and a non-null videoCallUrl; if either is
        // missing, the else branch hides it.
        if (isVideoCallEnabled && exhibitor.videoCallUrl != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.item_exhibitor_video_call_button);
            imageView.setClipToOutline(true);
            // The link listener gets kind 6 here, while the VIP holder passes 7.
            imageView.setOnClickListener(new ExhibitorLinkClickListener(imageView, exhibitor, 6));
            if (colors != null) {
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(colors.getPrimaryColor())));
            }
            Checks.show(imageView);
        } else {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.item_exhibitor_video_call_button);
            Checks.checkNotNullExpressionValue(imageView2, "item_exhibitor_video_call_button");
            Checks.hide(imageView2);
        }
        // This is set on every bind, so the row listener always carries the exhibitor bound last.
        view.setOnClickListener(new ExhibitorClickListener(onExhibitorClickListener, exhibitor, 0));
    }

    public ExhibitorViewHolder(View itemView) {
        super(itemView);
    }
}
