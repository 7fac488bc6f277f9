/*
 * Switches the schedule's shown day to the clicked item's day through the view model.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.ui.dayitems.DayItem

class OnDayClickFunction(private val fragment: GeneralScheduleFragment) : (DayItem) -> Unit {

    override fun invoke(calendarDay: DayItem) {
        fragment.viewModel.changeDay(calendarDay.day)
    }
}
