/*
 * Retries a failed banner image load once. When the first request errors, it starts a new Picasso
 * request for the same banner URL into the activity's banner image view, sized to the view's
 * width. The type only selects which width is read: the laid-out width for 0 and the measured
 * width otherwise.
 */
package app.ui.banner;

import android.widget.ImageView;

import banners.BannerDomainModel;

import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class BannerImageCallback implements Callback {
    public final BannerActivity activity;
    public final BannerDomainModel model;
    public final int type;

    public BannerImageCallback(BannerActivity bannerActivity, BannerDomainModel bannerDomainModel, int type) {
        this.type = type;
        this.activity = bannerActivity;
        this.model = bannerDomainModel;
    }

    public final void onError(Exception e) {
        ImageView imageView;
        switch (this.type) {
            case 0:
                imageView = (ImageView) this.activity.findCachedView(R.id.banner_image_view);
                // If the view is no longer found, the error is dropped and nothing is retried.
                if (imageView != null) {
                    RequestCreator load = Picasso.get().load(this.model.image.url);
                    int width = imageView.getWidth();
                    // A height of 0 lets Picasso keep the image's aspect ratio while scaling to
                    // this width.
                    load.resize(width, 0);
                    // No callback is passed, so a failure of this second request ends there
                    // without another retry.
                    load.into(imageView, (Callback) null);
                    return;
                }
                return;
            default:
                imageView = (ImageView) this.activity.findCachedView(R.id.banner_image_view);
                if (imageView != null) {
                    RequestCreator load = Picasso.get().load(this.model.image.url);
                    int measuredWidth = imageView.getMeasuredWidth();
                    load.resize(measuredWidth, 0);
                    load.into(imageView, (Callback) null);
                    return;
                }
                return;
        }
    }

    public final void onSuccess() {
    }
}
