/*
 * A single Observer class serves four different LiveData consumers. The int kind picks the
 * handler, and target is cast to the type that handler needs. Kind 0 shows or hides a loading
 * indicator for a NetworkUIModel. Kind 1 forwards the raw value to a Function1. Kind 2 submits a
 * PagedList to a SeeAllEventsAdapter. Any other kind submits the page to an
 * EventHorizontalListLayout's adapter and may attach a global layout listener to its recycler
 * view.
 */
package app.networkstate;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.widget.EmptyStatePlaceholder;
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout;
import com.quaderel.viamedica.R;

import app.ui.eventlist.PlaceholderLayoutListener;
import app.ui.eventlist.SeeAllEventsAdapter;
import app.ui.layout.GlobalLayoutCallback;
import app.ui.loading.ProgressVisibility;
import app.ui.loadingscreen.LoadingScreenObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer {

    /**
     * Its runtime type must match kind, or the cast in onChanged throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public EventObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object t) {
        // Any value other than 0, 1 and 2 falls to the default branch, so a wrong kind is not
        // rejected but treated as the horizontal list case.
        switch (this.kind) {
            case 0:
                onChanged$lambda$0((LoadingScreenObserver)this.target, (NetworkUIModel)t);
                break;
            case 1:
                onChanged$lambda$0((Function1)this.target, t);
                break;
            case 2:
                seeAll$lambda$0((SeeAllEventsAdapter)this.target, (PagedList)t);
                break;
            default:
                onChanged$lambda$0((EventHorizontalListLayout)this.target, (PagedList)t);
                break;
        }
    }

    private static void onChanged$lambda$0(final LoadingScreenObserver this$0, final NetworkUIModel networkUIModel) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only LoadingStarted shows the indicator; LoadingFinished and every error model hide it.
        if (networkUIModel instanceof LoadingStarted) {
            ((ProgressVisibility) this$0.loadingIndicator).show();
        }
        else {
            ((ProgressVisibility) this$0.loadingIndicator).hide();
        }
    }

    private static void onChanged$lambda$0(final Function1 tmp0, final Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // The value is passed through unchecked and uncast.
        tmp0.invoke(p0);
    }

    private static void seeAll$lambda$0(final SeeAllEventsAdapter seeAllEventsAdapter, final PagedList list) {
        final int no_FLAGS = SeeAllEventsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(seeAllEventsAdapter, "$adapter");
        // The PagedListAdapter diffs the submitted page against its current list.
        seeAllEventsAdapter.submitList(list);
    }

    private static void onChanged$lambda$0(final EventHorizontalListLayout this$0, final PagedList list) {
        final int noFlags = EventHorizontalListLayout.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final PagedListAdapter adapter = this$0.adapter;
        // The adapter may still be null; the page is then dropped, but the shimmer and placeholder
        // checks below still run.
        if (adapter != null) {
            adapter.submitList(list);
        }
        final ShimmerRecyclerView eventList_Shimmer =
                (ShimmerRecyclerView) this$0.findCachedViewById(R.id.horizontal_event_list_shimmer);
        Intrinsics.checkNotNullExpressionValue(eventList_Shimmer, "horizontal_event_list_shimmer");
        // The layout listener is added only when none is set yet, so repeated pages do not stack
        // listeners.
        if (eventList_Shimmer.getVisibility() == View.VISIBLE && this$0.layoutListener == null) {
            final ShimmerRecyclerView eventList_Shimmer2 =
                    (ShimmerRecyclerView) this$0.findCachedViewById(R.id.horizontal_event_list_shimmer);
            final RecyclerView event_list =
                    (RecyclerView) this$0.findCachedViewById(R.id.horizontal_event_list_recycler_view);
            event_list.getViewTreeObserver().addOnGlobalLayoutListener(new PlaceholderLayoutListener(event_list, this$0, eventList_Shimmer2, 1));
        }
        final EmptyStatePlaceholder event_list_Placeholder =
                (EmptyStatePlaceholder) this$0.findCachedViewById(R.id.horizontal_event_list_placeholder);
        Intrinsics.checkNotNullExpressionValue(event_list_Placeholder, "horizontal_event_list_placeholder");
        // This check is evaluated separately from the shimmer check above, with the same null test
        // on layoutListener.
        if (event_list_Placeholder.getVisibility() == View.VISIBLE && this$0.layoutListener == null) {
            final EmptyStatePlaceholder placeholder =
                    (EmptyStatePlaceholder) this$0.findCachedViewById(R.id.horizontal_event_list_placeholder);
            final RecyclerView event_list2 =
                    (RecyclerView) this$0.findCachedViewById(R.id.horizontal_event_list_recycler_view);
            event_list2.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(event_list2, this$0, placeholder, 17));
        }
    }
}
