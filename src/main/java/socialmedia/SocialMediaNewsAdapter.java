/*
 * Paged RecyclerView adapter that shows social media news items and uses a shared diff callback to
 * update rows. onCreateViewHolder inflates the news item layout into a NewsViewHolder.
 * onBindViewHolder fills that holder from the SocialMediaNewsModel at the position: type icon or
 * logo, title, relative date, message, an external link button and an optional image. Placeholder
 * positions with a null item leave the row views unchanged apart from clipping the icon. Clicks on
 * the link button reach the constructor's listener together with the clicked item.
 */
package socialmedia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bq.a_2;

import agenda.grid.ItemClickListener;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.socialmedia.SocialMediaNewsType;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import elapsedtime.DateUtils;
import elapsedtime.ElapsedTimeDomainModel;
import elapsedtime.HoursTimeModel;
import elapsedtime.JustNowTimeModel;
import elapsedtime.MinutesTimeModel;
import elapsedtime.RelativeTimeText;

import kotlin.NoWhenBranchMatchedException;

import app.socialmedia.SocialMediaNewsModel;

import app.ui.util.CommonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaNewsAdapter extends PagedListAdapter {
    /**
     * Receives the news model when its external link button is clicked. It must be non-null,
     * because binding checks it on every call.
     */
    public final Function1 externalLinkClickListener;
    /**
     * Optional logo URL; when set, it replaces the built-in icon, but only for items of type NEWS.
     */
    public final String newsLogoUrl;

    public SocialMediaNewsAdapter(String newsLogoUrl, Function1 externalLinkClickListener) {
        super(SocialMediaNewsDiff.diffCallback);
        this.externalLinkClickListener = externalLinkClickListener;
        this.newsLogoUrl = newsLogoUrl;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(newsViewHolder, "holder");
        SocialMediaNewsModel socialMediaNewsModel = (SocialMediaNewsModel) getItem(position);
        Function1 onExternalLinkClick = this.externalLinkClickListener;
        Intrinsics.checkNotNullParameter(onExternalLinkClick, "onExternalLinkClick");
        View view = newsViewHolder.itemView;
        ((ImageView) view.findViewById(R.id.item_social_media_news_type_icon_image_view)).setClipToOutline(true);
        // Null items skip all of the binding below, after the icon clipping above has already been
        // applied.
        if (socialMediaNewsModel != null) {
            int iconByNewsType = getIconByNewsType(socialMediaNewsModel.type);
            String logoUrl = this.newsLogoUrl;
            // Only NEWS items with a logo URL load the remote image. Every other case, including
            // NEWS without a logo, uses the local drawable from getIconByNewsType.
            if (socialMediaNewsModel.type == SocialMediaNewsType.NEWS && logoUrl != null) {
                Picasso picasso = Picasso.get();
                Intrinsics.checkNotNullExpressionValue(picasso, "get()");
                ImageView typeIconView = (ImageView) view.findViewById(R.id.item_social_media_news_type_icon_image_view);
                Intrinsics.checkNotNullExpressionValue(typeIconView, "item_social_media_news_type_icon_image_view");
                UiExtensionsKt.loadAvatar(picasso, logoUrl, typeIconView);
            } else {
                ((ImageView) view.findViewById(R.id.item_social_media_news_type_icon_image_view)).setImageResource(iconByNewsType);
            }
            ((TextView) view.findViewById(R.id.item_social_media_news_title_text_view)).setText(socialMediaNewsModel.title);
            TextView textView = (TextView) view.findViewById(R.id.item_social_media_news_date_text_view);
            // The creation time becomes one of four elapsed-time shapes, each rendered differently
            // below; any other shape throws NoWhenBranchMatchedException.
            ElapsedTimeDomainModel createdAt = DateUtils.toTimeModel(socialMediaNewsModel.createdAt);
            boolean isJustNow = createdAt instanceof JustNowTimeModel;
            String dateText;
            if (isJustNow) {
                dateText = newsViewHolder.itemView.getContext().getResources().getString(R.string.time_just_now_uppercase);
                Intrinsics.checkNotNullExpressionValue(dateText, "itemView.context.resourc….time_just_now_uppercase)");
            } else if (createdAt instanceof MinutesTimeModel) {
                String minutesFormat = newsViewHolder.itemView.getContext().getResources().getString(R.string.time_duration_minutes);
                Intrinsics.checkNotNullExpressionValue(minutesFormat, "itemView.context.resourc…ng.time_duration_minutes)");
                // The minutes value fills the single placeholder of the minutes format string; for
                // example, 5 minutes puts 5 into that slot.
                dateText = CommonUtils.formatChecked(new Object[]{((MinutesTimeModel) createdAt).minutes}, 1, minutesFormat, "format(format, *args)");
            } else if (createdAt instanceof HoursTimeModel) {
                // Hours are substituted by getString itself, so the following formatChecked call
                // receives no arguments.
                String hoursText = newsViewHolder.itemView.getContext().getString(R.string.time_duration_hours, Long.valueOf(((HoursTimeModel) createdAt).hours));
                Intrinsics.checkNotNullExpressionValue(hoursText, "itemView.context.getStri…sedTimeDomainModel.hours)");
                dateText = CommonUtils.formatChecked(new Object[0], 0, hoursText, "format(format, *args)");
            } else {
                if (!(createdAt instanceof RelativeTimeText)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Relative text models already carry their display text, which is shown unchanged.
                dateText = ((RelativeTimeText) createdAt).text;
            }
            textView.setText(dateText);
            ((ReadMoreTextView) view.findViewById(R.id.item_social_media_news_description_text_view)).setText(socialMediaNewsModel.message);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_social_media_news_external_link_image_view);
            // The click listener is attached only when the item has a remote URL. It is built with
            // both the callback and this row's model, so a click reports the bound item.
            if (socialMediaNewsModel.remoteUrl != null) {
                Intrinsics.checkNotNullExpressionValue(imageView, "bind$lambda$4$lambda$3$lambda$1");
                a_2.visible(imageView);
                imageView.setOnClickListener(new ItemClickListener(22, onExternalLinkClick, socialMediaNewsModel));
            } else {
                Intrinsics.checkNotNullExpressionValue(imageView, "bind$lambda$4$lambda$3$lambda$1");
                a_2.gone(imageView);
            }
            // When an image attachment exists, Picasso loads its URL and shows a photo placeholder
            // until the image arrives, and binding returns early.
            AttachmentDomainModel attachmentDomainModel = socialMediaNewsModel.image;
            if (attachmentDomainModel != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.item_social_media_news_image_view);
                Intrinsics.checkNotNullExpressionValue(imageView2, "item_social_media_news_image_view");
                a_2.visible(imageView2);
                RequestCreator requestCreator = Picasso.get().load(attachmentDomainModel.url);
                requestCreator.placeholder(R.drawable.placeholder_photo_triangles);
                requestCreator.into((ImageView) view.findViewById(R.id.item_social_media_news_image_view), null);
                return;
            }
            // Without an attachment, the image drawable is cleared so that a recycled row does not
            // keep the previous item's picture.
            ImageView imageView3 = (ImageView) view.findViewById(R.id.item_social_media_news_image_view);
            imageView3.setImageDrawable(null);
            a_2.gone(imageView3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to the parent, because RecyclerView attaches item views
        // itself; viewType is ignored since there is only one row layout.
        return new NewsViewHolder(CommonUtils.inflateView(parent, R.layout.item_social_media_news, parent, false, "from(parent.context)\n   …edia_news, parent, false)"));
    }

    private int getIconByNewsType(SocialMediaNewsType socialMediaNewsType) {
        // Maps each news type to its icon; an unlisted type throws NoWhenBranchMatchedException.
        switch (socialMediaNewsType) {
            case FACEBOOK:
                return R.drawable.icon_facebook_color;
            case TWITTER:
                return R.drawable.icon_tw_color;
            case NEWS:
                // drawable resource id used for news items
                return 2131165475;
            case RSS:
                return R.drawable.icon_rss;
            case YOUTUBE:
                return R.drawable.icon_youtube_logo;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
