/*
 * Handles clicks on the filter dialog's buttons. Action 0 pushes the filters held in the dialog's
 * navigation arguments to the filter view model and then dismisses the dialog. Any other action
 * dismisses it without updating the view model.
 */
package filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.common.filter.FilterViewModel;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;

public final class FilterDialogClickListener implements View.OnClickListener {
    // 0 applies the selected filters before closing; any other value only closes the dialog
    public final int action;
    public final FilterDialogFragment fragment;

    public FilterDialogClickListener(FilterDialogFragment filterDialogFragment, int action) {
        this.action = action;
        this.fragment = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = this.action;
        FilterDialogFragment fragment = this.fragment;
        switch (defaultValue) {
            case 0:
                int defaultValue2 = FilterDialogFragment.defaultValue;

                FilterDialogFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The filter array is taken from the dialog's arguments, turned into a list, and
                // handed to the view model before dismissal, so observers see the update while the
                // dialog is still closing.
                FilterDialogFragment dialogFragment = this$0;
                ((FilterViewModel) dialogFragment.viewModel.getValue()).updateFilters(kotlin.collections.ArraysKt.toList(dialogFragment.getArgs().filters));
                BaseDialogFragment.dismissDialog(dialogFragment);
                return;
            default:
                int defaultValue3 = FilterDialogFragment.defaultValue;

                FilterDialogFragment this$02 = fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only the dialog is closed here. Because updateFilters is not called, the view
                // model keeps its previous filters.
                BaseDialogFragment.dismissDialog(fragment);
                return;
        }
    }
}
