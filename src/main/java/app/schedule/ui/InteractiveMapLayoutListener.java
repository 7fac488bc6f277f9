/*
 * Defers work until a view has a real size, then runs one of two jobs chosen by kind. Kind 0 loads
 * a banner into an app bar image from cache only, and every other kind prepares shapes for an
 * interactive map. The three untyped fields change meaning with kind, and the casts in each branch
 * depend on the creator passing matching types. In both cases the listener unregisters itself once
 * the size check passes, and handled ensures the job runs at most once.
 */
package app.schedule.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import banners.BannerDomainModel;
import bannerui.AppBarBannerCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import interactivemapmodel.LeaderBoardEntry;
import map.shape.MapShape;
import io.reactivex.subjects.BehaviorSubject;

public final class InteractiveMapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    /**
     * Kind 0: the BannerDomainModel. Other kinds: the InteractiveMapFragment.
     */
    public final Object first;
    /**
     * Kind 0: the GeneralScheduleFragment. Other kinds: a LeaderBoardEntry.
     */
    public final Object second;
    /**
     * Kind 0: the AppBarLayout. Other kinds: the LeaderBoardEntry passed to
     * initializeShapeUIModels.
     */
    public final Object third;
    public boolean handled;
    public final int kind;

    public InteractiveMapLayoutListener(View view, Object t1, Object t2, Object t3, int kin) {
        this.kind = kin;
        this.view = view;
        this.first = t1;
        this.second = t2;
        this.third = t3;
    }

    @Override
    public final void onGlobalLayout() {
        int kindd = this.kind;
        Object t2 = this.second;
        Object t3 = this.third;
        boolean handled = this.handled;
        // Used only as the height argument to resize, where 0 keeps the aspect ratio.
        int handledd = 0;
        Object t1 = this.first;
        View view = this.view;
        switch (kindd) {
            case 0:
                // The banner case needs only a width. For example, a width of 720 gives a 720 px
                // wide image of proportional height.
                if (view.getMeasuredWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!handled) {
                        this.handled = true;
                        ImageView imageView = (ImageView) view;
                        Picasso picasso = Picasso.get();
                        BannerDomainModel banner = (BannerDomainModel) t1;
                        RequestCreator requestCreator = picasso.load(banner.image.url);
                        requestCreator.noFade();
                        int measuredWidth = imageView.getMeasuredWidth();
                        requestCreator.resize(measuredWidth, handledd);
                        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
                        requestCreator.into(imageView, new AppBarBannerCallback((GeneralScheduleFragment) t2, (AppBarLayout) t3, imageView, banner));
                    }
                }
                return;
            default:
                // The map case waits for both dimensions, because initializeShapeUIModels receives
                // the view's full width and height along with the display metrics.
                if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!handled) {
                        this.handled = true;
                        InteractiveMapView interactiveMapView = (InteractiveMapView) view;
                        InteractiveMapFragment interactiveMapFragment = (InteractiveMapFragment) t1;
                        int defaultArg = InteractiveMapFragment.DEFAULT_ARG;
                        Collection<MapShape> list = (Collection) interactiveMapFragment.getInteractiveMapViewModel().getFiguresLiveData().getValue();
                        // A null figures value counts as empty and triggers initialization. For
                        // example, an empty list on a 1080 by 1600 view calls
                        // initializeShapeUIModels with those two sizes.
                        Boolean valueIsEmpty = list == null || list.isEmpty();
                        if (valueIsEmpty == true) {
                            int leaderBoardEntryId = ((LeaderBoardEntry) t2).id;
                            InteractiveMapViewModel interactiveMapViewModel = interactiveMapFragment.getInteractiveMapViewModel();
                            LeaderBoardEntry leaderBoardEntry = (LeaderBoardEntry) t3;
                            int viewWidthMeasure = interactiveMapView.getWidth();
                            int viewHeightMeasure = interactiveMapView.getHeight();
                            DisplayMetrics displayMetrics = interactiveMapView.getContext().getResources().getDisplayMetrics();
                            interactiveMapViewModel.initializeShapeUIModels(leaderBoardEntry, viewWidthMeasure, viewHeightMeasure, displayMetrics);
                        } else {
                            // Existing figures are republished to the map view's subject instead
                            // of being rebuilt. A null map view or subject skips this without
                            // error.
                            List<MapShape> list2 = (List) interactiveMapFragment.getInteractiveMapViewModel().getFiguresLiveData().getValue();
                            InteractiveMapView interactiveMapView2 = interactiveMapFragment.interactiveMapView;
                            if (interactiveMapView2 != null) {
                                BehaviorSubject<List<MapShape>> figuresBehaviourSubject = interactiveMapView2.getFiguresBehaviourSubject();
                                if (figuresBehaviourSubject != null) {
                                    // checkNotNull throws if the value became null between the two
                                    // reads of the LiveData.
                                    Intrinsics.checkNotNull(list2);
                                    figuresBehaviourSubject.onNext(list2);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
