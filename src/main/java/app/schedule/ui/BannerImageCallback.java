/*
 * Picasso result handler for a schedule banner image, whose fields are captured by
 * BannerLayoutListener when it starts the first, cache-only load. On success it sets the bottom
 * padding of both schedule lists and of the agenda grid adapter to the banner layout's height. On
 * a failed load it makes one more attempt, without the offline restriction, into the view found by
 * the bottom-banner id. That second attempt ends in onSuccess if it works, and a second failure
 * stops there.
 */
package app.schedule.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.AgendaGridAdapter;
import banners.BannerDomainModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BannerImageCallback implements Callback {

    /**
     * This list is padded first, so it keeps its padding even when the adapter check below throws.
     */
    public final RecyclerView recyclerView;
    /**
     * Its height, read at the moment of success, is the padding value used for every target.
     */
    public final ConstraintLayout layout;
    public final GeneralScheduleFragment fragment;
    public final RecyclerView secondaryList;
    public final ImageView imageView;
    public final BannerDomainModel banner;

    public BannerImageCallback(RecyclerView recyclerView, ConstraintLayout constraintLayout, GeneralScheduleFragment generalScheduleFragment, RecyclerView recyclerView2,
            ImageView imageView, BannerDomainModel bannerDomainModel) {
        this.recyclerView = recyclerView;
        this.layout = constraintLayout;
        this.fragment = generalScheduleFragment;
        this.secondaryList = recyclerView2;
        this.imageView = imageView;
        this.banner = bannerDomainModel;
    }

    // cached load failed: load the banner into the bottom image view instead
    @Override
    public final void onError(Exception e) {
        // An ImageView has no children, so this lookup matches only if imageView itself carries
        // that id. Otherwise the error is dropped.
        ImageView imageView = this.imageView;
        int index = R.id.general_schedule_bottom_image_view;
        View imageViewd = imageView.findViewById(index);
        ImageView imageView2 = (ImageView) imageViewd;
        if (imageView2 != null) {
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator = picasso.load(this.banner.image.url);
            // Height 0 tells Picasso to keep the aspect ratio. For example, a 1080 px wide view
            // loads a 1080 px wide image with proportional height.
            int measuredWidthd = imageView.getMeasuredWidth();
            requestCreator.resize(measuredWidthd, 0);
            // No network policy is set, so this request may use the network. Its inner onError
            // does nothing, which limits the fallback to a single attempt.
            requestCreator.into(imageView2, new Callback() {
                @Override
                public void onSuccess() {
                    BannerImageCallback.this.onSuccess();
                }

                @Override
                public void onError(Exception ex) {
                }
            });
        }
    }

    @Override
    public final void onSuccess() {
        // For example, a 160 px tall banner layout gives 160 px of bottom padding to the main
        // list, the adapter and the secondary list.
        int heightNew = this.layout.getHeight();
        this.recyclerView.setPadding(0, 0, 0, heightNew);
        GeneralScheduleFragment generalScheduleFragment = this.fragment;
        AgendaGridAdapter agendaGridAdapter = generalScheduleFragment._agendaGridColumnsAdapter;
        if (agendaGridAdapter != null) {
            int layoutHeight = this.layout.getHeight();
            // The adapter's bottom padding is a Kotlin delegated property. It is therefore set
            // through its delegate, together with the matching KProperty from $diffCallback[0].
            KProperty property = AgendaGridAdapter.$diffCallback[0];
            Integer bottomPadding = layoutHeight;
            agendaGridAdapter.bottomPaddingDelegate.setValue(agendaGridAdapter, property, bottomPadding);
            this.secondaryList.setPadding(0, 0, 0, this.layout.getHeight());
        } else {
            // A null adapter means the lateinit field was never set. This throws
            // UninitializedPropertyAccessException after the main list has already been padded,
            // and the throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("_agendaGridColumnsAdapter");
            throw null;
        }
    }
}
