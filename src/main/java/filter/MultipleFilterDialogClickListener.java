/*
 * Handles clicks on the buttons of the multi-category filter dialog. Action 0 applies the
 * categories from the dialog's arguments and closes. Action 1 only closes. Any other action first
 * checks every item in every category and then applies and closes like action 0. The view model
 * always receives the category array from the dialog's arguments, converted to a list.
 */
package filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.common.filter.MultipleFilterViewModel;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment;

public final class MultipleFilterDialogClickListener implements View.OnClickListener {
    // 0 applies the selection, 1 only closes the dialog, any other value selects every item and applies
    public final int action;
    public final MultipleFilterDialogFragment fragment;

    public MultipleFilterDialogClickListener(MultipleFilterDialogFragment multipleFilterDialogFragment, int action) {
        this.action = action;
        this.fragment = multipleFilterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = this.action;
        MultipleFilterDialogFragment fragment = this.fragment;
        switch (defaultValue) {
            case 0:
                int defaultValue2 = MultipleFilterDialogFragment.defaultValue;

                MultipleFilterDialogFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MultipleFilterDialogFragment dialogFragment = this$0;
                // The categories in the arguments are passed as they stand, with whatever checked
                // flags the items currently carry.
                dialogFragment.viewModel.getValue().updateFiltersCategories(kotlin.collections.ArraysKt.toList(dialogFragment.getArgs().getFilterCategories()));
                BaseDialogFragment.dismissDialog(dialogFragment);
                return;
            case 1:
                int defaultValue3 = MultipleFilterDialogFragment.defaultValue;

                MultipleFilterDialogFragment this$02 = fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only the dialog is closed, so the view model keeps its previous categories.
                BaseDialogFragment.dismissDialog(fragment);
                return;
            default:
                int defaultValue4 = MultipleFilterDialogFragment.defaultValue;

                MultipleFilterDialogFragment this$03 = fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                // Items are checked in place on the argument objects themselves before they are
                // sent. For example, two categories holding 3 and 2 items give five
                // setChecked(true) calls, followed by one update with a list of two categories.
                for (FilterCategory category : this$03.getArgs().getFilterCategories()) {
                    for (FilterItem filterItem : category.getFilterItems()) {
                        filterItem.setChecked(true);
                    }
                }
                this$03.viewModel.getValue().updateFiltersCategories(kotlin.collections.ArraysKt.toList(this$03.getArgs().getFilterCategories()));
                BaseDialogFragment.dismissDialog(this$03);
                return;
        }
    }
}
