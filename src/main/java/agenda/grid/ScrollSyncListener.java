/*
 * Mirrors a vertical scroll of one column onto every other laid-out column and onto the header
 * recycler, then records the header's offset so that columns laid out later can restore it.
 */
package agenda.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.viamedica.R;

import kotlin.Pair;

public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final AgendaGridAdapter adapter;
    public final int position;

    public ScrollSyncListener(AgendaGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AgendaGridAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Scrolls triggered while columns are being synchronised are ignored
        if (adapter.syncPosition == null && oldScrollY != scrollY) {
            int syncingSource = this.position;
            adapter.syncPosition = syncingSource;
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (i != syncingSource) {
                    // Columns are found by the position tag set in bindItem; an index with no
                    // attached view returns null and is skipped.
                    View child = adapter.pager.findViewWithTag(Integer.valueOf(i));
                    if (child != null) {
                        RecyclerView childRecycler = child.findViewById(R.id.item_agenda_grid_column_recycler_view);
                        // For example, an oldScrollY of 100 and a scrollY of 160 scroll each other
                        // column and the header by 60 pixels.
                        childRecycler.scrollBy(0, scrollY - oldScrollY);
                    }
                }
            }
            RecyclerView headerRecycler = adapter.headerRecycler;
            headerRecycler.scrollBy(0, scrollY - oldScrollY);
            adapter.pendingScroll = new Pair(Integer.valueOf(-2), Integer.valueOf(headerRecycler.computeVerticalScrollOffset()));
            adapter.syncPosition = null;
        }
    }
}
