/*
 * Handles clicks that move a days scroller one day back or forward. On each click it scans the
 * layout's days list for the first SecondaryDayItem and takes its position as the current day. It
 * then passes the day of the neighbouring item to the layout's onDaySelectedListener. Both
 * branches run the same scan and differ only in which neighbour they pick, and nothing is selected
 * when no SecondaryDayItem is found.
 */
package app.ui.scroller;

import android.view.View;

import app.ui.dayitems.DayItem;
import app.ui.dayitems.SecondaryDayItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.quaderel.app.ui.widget.dayslayout.scroller.DaysScrollerLayout;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DaysScrollerClickListener implements View.OnClickListener {

    /* 0 selects the day before the current one, any other value the day after it. */
    public final int offset;

    public final DaysScrollerLayout scrollerLayout;

    /**
     * The listener keeps the layout itself and reads its list and listener afresh on every click.
     */
    public DaysScrollerClickListener(DaysScrollerLayout daysScrollerLayout, int offset) {
        this.offset = offset;
        this.scrollerLayout = daysScrollerLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int offset = this.offset;
        int index = 0;
        DaysScrollerLayout daysScrollerLayout = this.scrollerLayout;
        switch (offset) {
            case 0:
                KProperty[] properties = DaysScrollerLayout.delegatedProperties;
                Intrinsics.checkNotNullParameter(daysScrollerLayout, "this$0");
                // The scan stops at the first match, so with several SecondaryDayItems only the
                // earliest counts.
                Iterator<DayItem> iterator = daysScrollerLayout.getDaysList().iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    } else {
                        if (iterator.next() instanceof SecondaryDayItem) {
                            selectedIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                // A -1 from the scan turns into null, and a click with no current day does
                // nothing.
                Integer selected = selectedIndex != -1 ? (Integer) selectedIndex : null;
                if (selected == null) {
                    return;
                }
                int position = selected.intValue();
                Function1 listener = daysScrollerLayout.onDaySelectedListener;
                if (listener != null) {
                    // Example: days [A, B, C] with B secondary gives position 1, so A is sent. A
                    // match at position 0 makes get(-1) throw IndexOutOfBoundsException.
                    listener.invoke(daysScrollerLayout.getDaysList().get(position - 1).day);
                    return;
                }
                // The listener is a late-initialised property, so clicking before it is set
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("onDaySelectedListener");
                throw null;
            default:
                KProperty[] nextProperties = DaysScrollerLayout.delegatedProperties;
                Intrinsics.checkNotNullParameter(daysScrollerLayout, "this$0");
                Iterator<DayItem> nextIterator = daysScrollerLayout.getDaysList().iterator();
                int nextSelectedIndex = 0;
                while (true) {
                    if (!nextIterator.hasNext()) {
                        nextSelectedIndex = -1;
                        break;
                    } else {
                        if (nextIterator.next() instanceof SecondaryDayItem) {
                            nextSelectedIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                Integer nextSelected = nextSelectedIndex != -1 ? (Integer) nextSelectedIndex : null;
                if (nextSelected == null) {
                    return;
                }
                int nextPosition = nextSelected.intValue();
                Function1 nextListener = daysScrollerLayout.onDaySelectedListener;
                if (nextListener != null) {
                    // With [A, B, C] and B secondary, C is sent. A match at the last position
                    // makes the get throw IndexOutOfBoundsException.
                    nextListener.invoke(daysScrollerLayout.getDaysList().get(nextPosition + 1).day);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onDaySelectedListener");
                throw null;
        }
    }
}
