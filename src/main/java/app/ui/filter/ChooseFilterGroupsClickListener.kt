/*
 * Handles the two buttons of the filter group chooser dialog. Action 0 turns on error display for
 * every group view in the container and checks that each has a selected item. If one lacks a
 * selection, the nested scroll view posts an ActionRunnable with code 1, the fragment and the
 * first such group, to run later on the UI thread. Otherwise the dialog's filter categories go to
 * the filter view model and the dialog closes. Any other action only dismisses the dialog.
 */
package app.ui.filter

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import app.events.calendar.ActionRunnable
import com.quaderel.app.ui.widget.dialog.dismissDialog
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.viamedica.R

class ChooseFilterGroupsClickListener(
    val fragment: ChooseFilterGroupsDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> with(fragment) {
                val linearLayout =
                    findViewById<LinearLayout>(R.id.choose_filter_groups_container_linear_layout)
                // Every group is told to show its errors, even after an invalid one was found
                val valid = linearLayout.children.fold(true) { allValid, child ->
                    (child as ChooseFilterGroupView).apply {
                        displayErrors = true
                    }.let { allValid && it.hasSelectedItem() }
                }
                if (!valid) {
                    with(
                        findViewById<LinearLayout>(R.id.choose_filter_groups_container_linear_layout)
                    ) {
                        // The search runs again in child order, so the group passed on is the
                        // topmost one without a selection, whatever the fold saw.
                        children.firstOrNull {
                            !(it as ChooseFilterGroupView).hasSelectedItem()
                        }
                    }
                        ?.apply {
                            val nestedScrollView = fragment.findViewById<NestedScrollView>(
                                R.id.choose_filter_groups_nested_scroll_view
                            )
                            nestedScrollView.post(ActionRunnable(1, fragment, this))
                        }
                } else {
                    filterViewModel.updateFiltersCategories(args.filterCategories.toList())
                    dismissDialog()
                }
            }
            else -> fragment.dismissDialog()
        }
    }
}
