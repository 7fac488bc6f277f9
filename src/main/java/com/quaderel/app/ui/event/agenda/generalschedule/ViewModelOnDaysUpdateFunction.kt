/*
 * Hands each emitted list of day items to the fragment's updateDaysScroller; a null value fails
 * the non-null cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.ui.dayitems.DayItem


internal class ViewModelOnDaysUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val days = p1 as List<DayItem>
        val receiver = fragment
        receiver.updateDaysScroller(days)
    }
}
