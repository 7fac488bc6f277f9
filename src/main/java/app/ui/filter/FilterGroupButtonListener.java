/*
 * Click handler shared by a filter-groups dialog's buttons, where the mode fixed at construction
 * picks the action. Mode 0 sends the categories from the dialog's arguments to its view model and
 * closes the dialog. Mode 1 only closes it. Any other mode unchecks every filter item before
 * sending and closing.
 */
package app.ui.filter;

import android.view.View;

import com.quaderel.app.common.filter.MultipleFilterViewModel;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupButtonListener implements View.OnClickListener {
    public final FilterGroupsDialogFragment fragment;
    // 0: apply filters, 1: close, otherwise: uncheck all and apply
    public final int mode;

    public FilterGroupButtonListener(FilterGroupsDialogFragment filterGroupsDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = filterGroupsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        FilterGroupsDialogFragment filterGroupsDialogFragment = this.fragment;
        int i2 = 0;
        switch (i) {
            case 0:
                int i3 = FilterGroupsDialogFragment.initMarker;
                // Kotlin null check on the captured fragment, repeated in each branch.
                Intrinsics.checkNotNullParameter(filterGroupsDialogFragment, "this$0");
                MultipleFilterViewModel multipleFilterViewModel =
                        filterGroupsDialogFragment.viewModelLazy.getValue();
                // The categories are sent as a list, carrying each item's checked state as it
                // currently stands.
                List list = kotlin.collections.ArraysKt.toList(filterGroupsDialogFragment.getArgs().getFilterCategories());
                multipleFilterViewModel.updateFiltersCategories(list);
                // Dismissal comes after the update, so the view model has the new categories
                // before the dialog closes.
                BaseDialogFragment.dismissDialog(filterGroupsDialogFragment);
                return;
            case 1:
                int i4 = FilterGroupsDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(filterGroupsDialogFragment, "this$0");
                // Closes without touching the view model, leaving the earlier filters in place.
                BaseDialogFragment.dismissDialog(filterGroupsDialogFragment);
                return;
            default:
                int i5 = FilterGroupsDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(filterGroupsDialogFragment, "this$0");
                FilterCategory[] filterCategoryArr = filterGroupsDialogFragment.getArgs().getFilterCategories();
                int length = filterCategoryArr.length;
                // Walks every category and every item in it. With no categories the loop is
                // skipped, but the update and dismissal still run.
                while (i2 < length) {
                    Iterator it = filterCategoryArr[i2].getFilterItems().iterator();
                    while (it.hasNext()) {
                        ((FilterItem) it.next()).setChecked(false);
                    }
                    i2++;
                }
                MultipleFilterViewModel multipleFilterViewModel2 =
                        filterGroupsDialogFragment.viewModelLazy.getValue();
                // After the loop, the categories are read from the arguments again and sent to the
                // view model, as in mode 0.
                List list2 = kotlin.collections.ArraysKt.toList(filterGroupsDialogFragment.getArgs().getFilterCategories());
                multipleFilterViewModel2.updateFiltersCategories(list2);
                BaseDialogFragment.dismissDialog(filterGroupsDialogFragment);
                return;
        }
    }
}
