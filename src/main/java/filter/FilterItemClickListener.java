/*
 * Handles clicks on a filter item view by toggling its checked state. The reveal animation is
 * started from the state before the flip, then the flag is inverted, and the optional change
 * listener receives the new value.
 */
package filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.widget.filter.FilterItemView;

import kotlin.jvm.functions.Function1;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int action;
    public final FilterItemView view;

    public FilterItemClickListener(FilterItemView filterItemView, int action) {
        this.action = action;
        this.view = filterItemView;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = this.action;
        FilterItemView filterItemView = this.view;
        // Both branches perform identical steps, so the action value does not change behaviour.
        switch (defaultValue) {
            case 0:
                int defaultValue2 = FilterItemView.defaultValue;
                Intrinsics.checkNotNullParameter(filterItemView, "this$0");
                // The animator is built from the old state. For example, with checked false the
                // animation runs from false, checked becomes true, and the listener is called with
                // true.
                filterItemView.createRevealAnimator(filterItemView.checked).start();
                boolean isChecked = !filterItemView.checked;
                filterItemView.checked = isChecked;
                // The listener may be unset. In that case the state still flips, but no one is
                // notified.
                Function1 listener = filterItemView.onCheckedChangeListener;
                if (listener != null) {
                    listener.invoke(Boolean.valueOf(isChecked));
                }
                break;
            default:
                int defaultValue3 = FilterItemView.defaultValue;
                Intrinsics.checkNotNullParameter(filterItemView, "this$0");
                filterItemView.createRevealAnimator(filterItemView.checked).start();
                boolean toggledChecked = !filterItemView.checked;
                filterItemView.checked = toggledChecked;
                Function1 changeListener = filterItemView.onCheckedChangeListener;
                if (changeListener != null) {
                    changeListener.invoke(Boolean.valueOf(toggledChecked));
                }
                break;
        }
    }
}
