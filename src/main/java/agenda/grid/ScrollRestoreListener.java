package agenda.grid;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

/**
 * Restores a freshly bound column to the stored vertical offset once it has a real size. It runs
 * at most once per instance.
 */
public final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean handled;
    public final View view;
    public final AgendaGridAdapter adapter;
    public final int targetPosition;

    public ScrollRestoreListener(RecyclerView view, AgendaGridAdapter adapter, int position) {
        this.view = view;
        this.adapter = adapter;
        this.targetPosition = position;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Before measurement the scroll would have no effect, so the listener stays registered until
        // a later layout pass.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }

        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (!this.handled) {
            this.handled = true;
            RecyclerView recyclerView = (RecyclerView) view;
            AgendaGridAdapter adapter = this.adapter;
            Pair<Integer, Integer> it = adapter.pendingScroll;
            if (it != null) {
                // Marks a sync in progress so the scroll listener does not propagate this scroll
                adapter.syncPosition = -1;
                // The column and the hour axis go to the stored offset at their next layout, at the
                // same height (both stop at the same end), so the cards stay level with their hours.
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, -it.getSecond().intValue());
                ((LinearLayoutManager) adapter.headerRecycler.getLayoutManager()).scrollToPositionWithOffset(0, -it.getSecond().intValue());
                adapter.syncPosition = null;
                // Switches the pager only when the stored first value equals this column's
                // position. The sync listener always stores -2 there, so that path never triggers
                // a page change.
                if (this.targetPosition == it.getFirst().intValue()) {
                    adapter.pager.setCurrentItem(it.getFirst().intValue(), true);
                }
            }
        }
    }
}
