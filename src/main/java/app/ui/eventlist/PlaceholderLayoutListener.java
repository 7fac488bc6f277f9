/*
 * Global-layout listener that waits for a RecyclerView to get a non-zero measured size, then hands
 * a ShimmerRecyclerView and an EventHorizontalListLayout to
 * EventHorizontalListLayout.setUpPlaceholder. It removes itself from the view tree observer on
 * that first sized pass, and the done flag keeps the setup to a single run. The variant value
 * picks a branch, but both branches run the same steps.
 */
package app.ui.eventlist;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout;

/** Sets up the placeholder once, as soon as the list has been laid out with a size. */
public final class PlaceholderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set on the first sized layout pass; it guards against a second setup should onGlobalLayout
     * run again on this instance.
     */
    public boolean done = false;
    public final View view;
    public final int variant;
    public final EventHorizontalListLayout layout;
    public final ShimmerRecyclerView placeholderView;

    public PlaceholderLayoutListener(RecyclerView view, EventHorizontalListLayout layout, ShimmerRecyclerView placeholderView, int variant) {
        this.variant = variant;
        this.view = view;
        this.layout = layout;
        this.placeholderView = placeholderView;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.variant != 0) {
            View view = this.view;
            // A pass with zero width or height, as before the list is first measured, leaves the
            // listener registered for the next pass.
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!this.done) {
                    this.done = true;
                    RecyclerView recyclerView = (RecyclerView) view;
                    ShimmerRecyclerView shimmerRecyclerView = this.placeholderView;
                    Intrinsics.checkNotNullExpressionValue(shimmerRecyclerView, "placeholderView");
                    EventHorizontalListLayout.setUpPlaceholder(shimmerRecyclerView, this.layout);
                }
            }
        } else {
            View view2 = this.view;
            if (view2.getMeasuredWidth() > 0 && view2.getMeasuredHeight() > 0) {
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!this.done) {
                    this.done = true;
                    RecyclerView recyclerView2 = (RecyclerView) view2;
                    ShimmerRecyclerView shimmerRecyclerView2 = this.placeholderView;
                    Intrinsics.checkNotNullExpressionValue(shimmerRecyclerView2, "placeholderView");
                    EventHorizontalListLayout.setUpPlaceholder(shimmerRecyclerView2, this.layout);
                }
            }
        }
    }
}
