/*
 * Fills the fragment's hours picker from a nullable list of indicator holders, then decides
 * whether the picker is visible.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.agenda3.IndicatorHolder

import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.viamedica.R
import app.schedule.ui.DateSortStrategy
import bq.hideView
import bq.showView

internal class ViewModelOnHoursUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val hours = p1 as List<IndicatorHolder>?
        val receiver = fragment
        (receiver.findCachedView(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout).setHours(hours ?: emptyList())
        // Both a null list and an empty list hide the picker.
        if (hours.isNullOrEmpty()) {
            (receiver.findCachedView(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout).hideView()
        } else {
            // A non-empty list shows the picker only when the current view type is a
            // DateSortStrategy. Otherwise the picker keeps whatever visibility it already had.
            if (receiver.viewModel.getViewTypeLiveData().value?.viewType is DateSortStrategy) {
                (receiver.findCachedView(R.id.general_schedule_hours_picker_layout) as HoursPickerLayout).showView()
            }
        }
    }
}
