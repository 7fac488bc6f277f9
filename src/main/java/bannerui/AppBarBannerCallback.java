package bannerui;

import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import banners.BannerDomainModel;

/**
 * The general schedule's top banner, first loaded from the cache only: once it is in place the
 * collapsing app bar is laid out again for the image's height; a cache miss loads it from the
 * network at the view's width.
 */
public final class AppBarBannerCallback implements Callback {
    public final GeneralScheduleFragment fragment;
    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final BannerDomainModel banner;

    public AppBarBannerCallback(GeneralScheduleFragment fragment, AppBarLayout appBarLayout, ImageView imageView, BannerDomainModel banner) {
        this.fragment = fragment;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.banner = banner;
    }

    @Override
    public void onSuccess() {
        appBarLayout.requestLayout();
    }

    @Override
    public void onError(Exception e) {
        if (fragment.getView() != null) {
            Picasso.get().load(banner.image.url)
                    .resize(imageView.getMeasuredWidth(), 0)
                    .into(imageView);
        }
    }
}
