/*
 * Feeds a ViewPager2 with agenda columns, each a vertical RecyclerView of sessions, and keeps
 * every column's vertical scroll in step with a separate header recycler. Binding sets each
 * column's bottom padding from a delegated property, gives the holder's own adapter the column's
 * session list, tags the item view with its position, and installs a ScrollSyncListener and a
 * ScrollRestoreListener. The two listeners share state through syncPosition and pendingScroll.
 * syncPosition is non-null while a sync is running, so scrolls caused by that sync are not passed
 * on again. pendingScroll holds the last shared offset, which a newly laid-out column restores.
 */
package agenda.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.diff.ItemDiffCallback;
import app.menu.ObservableListUpdater;
import app.navigation.NavigationHelpers;

import agenda.grid2.AgendaGridColumnUIModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import propertyrefs.PropertyReferences;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgendaGridAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);

    public final EventColorsDomainModel eventColors;
    public final ViewPager2 pager;
    public final RecyclerView headerRecycler;
    public final Function1 onSessionClick;
    public final Function2 onSelectionChange;

    /**
     * Backs the bottomPadding property, starting at 0; every read and write goes through it with
     * the property reference held at index 0 of $diffCallback.
     */
    public final ObservableListUpdater bottomPaddingDelegate;
    /**
     * Holds one property reference, for bottomPadding, filled in the static block and passed as
     * the property argument to the delegate.
     */
    public static final KProperty[] $diffCallback;

    /**
     * Non-null while columns are being synchronised: ScrollSyncListener stores the source column
     * index and ScrollRestoreListener stores -1, and each resets it to null when done.
     */
    public Integer syncPosition;
    /**
     * A column index paired with a vertical offset in pixels; ScrollSyncListener stores -2 as the
     * index, which never equals a bound position, so restoring it moves the scroll without
     * changing the pager page.
     */
    public Pair<Integer, Integer> pendingScroll;

    public AgendaGridAdapter(EventColorsDomainModel eventColors, ViewPager2 pager, RecyclerView headerRecycler, Function1 onSessionClick, Function2 _onSessionSelectionChangeListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(_onSessionSelectionChangeListener, "_onSessionSelectionChangeListener");
        this.eventColors = eventColors;
        this.pager = pager;
        this.headerRecycler = headerRecycler;
        this.onSessionClick = onSessionClick;
        this.onSelectionChange = _onSessionSelectionChangeListener;
        this.bottomPaddingDelegate = new ObservableListUpdater(1, Integer.valueOf(0), this);
    }

    public final int getBottomPadding() {
        return ((Number) bottomPaddingDelegate.getValue(this, $diffCallback[0])).intValue();
    }

    public final void setBottomPadding(int bottomPadding) {
        bottomPaddingDelegate.setValue(this, $diffCallback[0], Integer.valueOf(bottomPadding));
    }

    /** Runs the function on each column view the pager has laid out. */
    public final void applyFunctionToItems(Function1<View, ?> function) {
        // The pager's first child is its internal RecyclerView, so only column views currently
        // attached to it are visited, not every item in the list.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            function.invoke(pages.getChildAt(i));
        }
    }

    public final void bindItem(AgendaColumnViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AgendaGridColumnUIModel item = (AgendaGridColumnUIModel) getItem(position);

        View itemView = holder.itemView;
        RecyclerView view = (RecyclerView) itemView.findViewById(R.id.item_agenda_grid_column_recycler_view);
        // Same value as getBottomPadding(); it is applied to the column recycler on every bind so
        // a recycled view picks up the current padding.
        int paddingBottom = ((Number) bottomPaddingDelegate.getValue(this, $diffCallback[0])).intValue();
        view.setPadding(0, 0, 0, paddingBottom);
        // A new restore listener is added on each bind; it removes itself at the first layout pass
        // where the column has a non-zero size.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollRestoreListener(view, this, position));

        Intrinsics.checkNotNullExpressionValue(item, "it");
        List sessions = item.agendaSessions;
        holder.columnAdapter.getClass();
        Intrinsics.checkNotNullParameter(sessions, "<set-?>");
        holder.columnAdapter.setAgendaSessions(sessions);

        ((RecyclerView) itemView.findViewById(R.id.item_agenda_grid_column_recycler_view)).setAdapter(holder.columnAdapter);

        // The tag lets the scroll listener find this column's view in the pager
        holder.itemView.setTag(Integer.valueOf(position));

        // The listener captures this bind's position, the same value as the tag, so it can skip
        // its own column when scrolling the others.
        holder.itemView.findViewById(R.id.item_agenda_grid_column_recycler_view).setOnScrollChangeListener(new ScrollSyncListener(this, position));
    }

    static {
        var $diffCallback2 = new KProperty[1];
        // Refers to bottomPadding through its getter signature, matching index 0 used by the
        // accessors.
        $diffCallback2[0] = PropertyReferences.mutableProperty(AgendaGridAdapter.class, "bottomPadding", "getBottomPadding()I");
        $diffCallback = $diffCallback2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AgendaColumnViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = NavigationHelpers.inflate(parent, R.layout.item_agenda_grid_column, parent, false, "from(parent.context)\n   …id_column, parent, false)");
        // Every holder gets the same colours and callbacks, so all columns share one click handler
        // and one selection handler.
        return new AgendaColumnViewHolder(view, this.onSessionClick, this.onSelectionChange, this.eventColors);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        AgendaColumnViewHolder holder2 = (AgendaColumnViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are ignored, so a partial change rebinds the whole column just as a full bind
        // would.
        bindItem(holder2, position);
    }
}
