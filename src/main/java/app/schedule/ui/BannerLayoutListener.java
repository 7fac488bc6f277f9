/*
 * Waits for a banner ImageView to be measured and then starts its image load. It attaches the
 * banner click handler and asks Picasso for the banner URL from cache only, sized to the view's
 * width. BannerImageCallback handles success and the fallback. The listener removes itself on the
 * first layout pass that reports a positive width.
 */
package app.schedule.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import banners.BannerDomainModel;
import click.ImageClickListener;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View imageView;
    public final BannerDomainModel banner;
    public final RecyclerView recyclerView;
    public final ConstraintLayout layout;
    public final GeneralScheduleFragment fragment;
    public final RecyclerView secondaryList;
    /**
     * Set when the load starts, so any later call does nothing even if the listener is still
     * registered.
     */
    public boolean layoutHandled;

    public BannerLayoutListener(ImageView view, BannerDomainModel bannerDomainModel, RecyclerView recyclerView, ConstraintLayout constraintLayout,
            GeneralScheduleFragment generalScheduleFragment, RecyclerView recyclerView2) {
        this.imageView = view;
        this.banner = bannerDomainModel;
        this.recyclerView = recyclerView;
        this.layout = constraintLayout;
        this.fragment = generalScheduleFragment;
        this.secondaryList = recyclerView2;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.imageView;
        // A zero width means the view is not laid out yet, so the listener keeps waiting. Picasso
        // rejects resize(0, 0).
        if (view.getMeasuredWidth() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!this.layoutHandled) {
                this.layoutHandled = true;
                ImageView _imageView = (ImageView) view;
                _imageView.setOnClickListener(new ImageClickListener(1, _imageView, this.banner));
                Picasso picasso = Picasso.get();
                BannerDomainModel banner = this.banner;
                RequestCreator requestCreator = picasso.load(banner.image.url);
                requestCreator.noFade();
                int measuredWidth = _imageView.getMeasuredWidth();
                // Height 0 keeps the image's aspect ratio at the measured width.
                requestCreator.resize(measuredWidth, 0);
                // OFFLINE restricts this first attempt to cached data. On a miss,
                // BannerImageCallback.onError performs the reload that may use the network.
                requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
                requestCreator.into(_imageView, new BannerImageCallback(recyclerView, layout, fragment, secondaryList, _imageView, banner));
            }
        }
    }
}
