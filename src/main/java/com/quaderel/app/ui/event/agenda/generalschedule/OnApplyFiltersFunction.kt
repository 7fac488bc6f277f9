/*
 * Applies a chosen filter list to the schedule's sessions through the view model, passing the
 * current grid column index when the view type is DateSortStrategy.INSTANCE and no column
 * otherwise.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import androidx.viewpager2.widget.ViewPager2
import com.quaderel.viamedica.R
import app.schedule.ui.DateSortStrategy
import com.quaderel.app.model.filter.FilterCategory

class OnApplyFiltersFunction(private val fragment: GeneralScheduleFragment) :
    (List<FilterCategory>?) -> Unit {

    override fun invoke(filters: List<FilterCategory>?) {
        // A null list means no filters were chosen, so nothing is filtered.
        if (filters != null) {
            val viewType = fragment.viewModel.getViewTypeLiveData().value
            // In grid mode only the currently shown column is filtered
            if (viewType?.viewType == DateSortStrategy.INSTANCE) {
                val pager = fragment.requireView()
                    .findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager)
                fragment.viewModel.filterSessions(
                    filters, pager.currentItem
                )
            } else {
                // Null as the column index sends the filters without naming any column.
                fragment.viewModel.filterSessions(filters, null)
            }
        }
    }
}
