/*
 * Defers banner image loading until the banner's view has been measured, so the image can be sized
 * to the view's width. It is registered as a global layout listener. On the first layout pass with
 * a positive width, it unregisters itself and then either hands the banner image and width to the
 * fragment's loadBottomBannerImage or loads the banner URL into the ImageView with Picasso. Each
 * constructor fixes the kind, and with it the view type the stored view is cast to.
 */
package app.speakers;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.onboarding.ImageLoadCallback;
import banners.BannerDomainModel;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // Set once the banner has been handled after the first layout with a measured width.
    public boolean handled;

    // 0: bottom banner inside a FrameLayout, 1: banner loaded into an ImageView.
    public final int kind;

    public final View view;

    public final SpeakersFragment fragment;

    public final BannerDomainModel banner;

    public BannerLayoutListener(FrameLayout frameLayout, SpeakersFragment speakersFragment, BannerDomainModel bannerDomainModel) {
        this.kind = 0;
        this.view = frameLayout;
        this.fragment = speakersFragment;
        this.banner = bannerDomainModel;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // Layout passes with width 0 are ignored, and the listener stays registered until
                // a measured width is available.
                if (this.view.getMeasuredWidth() > 0) {
                    // Removing the listener stops further passes; the handled flag also keeps a
                    // callback that was already dispatched from loading the image twice.
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!this.handled) {
                        this.handled = true;
                        View view = (FrameLayout) this.view;
                        AttachmentDomainModel attachmentDomainModel = this.banner.image;
                        int measuredWidth = view.getMeasuredWidth();
                        int i = SpeakersFragment.DEFAULT_ARG;
                        // For example, a FrameLayout measured at 1080 pixels passes 1080, so the
                        // fragment can size the bottom banner to it.
                        this.fragment.loadBottomBannerImage(attachmentDomainModel, measuredWidth);
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 0 takes this branch; only the second constructor sets a
            // non-zero kind, and it always stores an ImageView.
            default:
                if (this.view.getMeasuredWidth() > 0) {
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!this.handled) {
                        this.handled = true;
                        ImageView imageView = (ImageView) this.view;
                        RequestCreator requestCreator = Picasso.get().load(this.banner.image.url);
                        requestCreator.noFade();
                        int measuredWidth2 = imageView.getMeasuredWidth();
                        // A height of 0 lets Picasso keep the image's aspect ratio while it scales
                        // the image to the view's width.
                        requestCreator.resize(measuredWidth2, 0);
                        // OFFLINE makes Picasso skip the network and serve the image only from its
                        // cache.
                        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
                        // The load result is reported to an ImageLoadCallback that holds the
                        // fragment, the banner and the view.
                        requestCreator.into(imageView, new ImageLoadCallback(this.fragment, this.banner, imageView, 7));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public BannerLayoutListener(ImageView imageView, BannerDomainModel bannerDomainModel, SpeakersFragment speakersFragment) {
        this.kind = 1;
        this.view = imageView;
        this.banner = bannerDomainModel;
        this.fragment = speakersFragment;
    }
}
