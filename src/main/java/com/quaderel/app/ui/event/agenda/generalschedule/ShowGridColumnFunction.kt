/*
 * Moves the grid columns pager and the column headers pager to the same page with smooth
 * scrolling, so headers stay aligned with columns; a null index does nothing.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import androidx.viewpager2.widget.ViewPager2
import com.quaderel.viamedica.R

class ShowGridColumnFunction(private val fragment: GeneralScheduleFragment) : (Int?) -> Unit {

    override fun invoke(columnIndex: Int?) {
        if (columnIndex != null) {
            fragment.requireView().findViewById<ViewPager2>(R.id.general_schedule_grid_columns_view_pager)
                .setCurrentItem(columnIndex, true)
            fragment.requireView().findViewById<ViewPager2>(R.id.general_schedule_grid_column_headers_view_pager)
                .setCurrentItem(columnIndex, true)
        }
    }
}
