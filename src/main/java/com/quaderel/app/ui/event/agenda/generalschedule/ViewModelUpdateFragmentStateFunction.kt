/*
 * Casts each emitted value to GeneralScheduleUIModel and passes it to the fragment's handleEvent;
 * a null value throws at the cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.schedule.ui.GeneralScheduleUIModel

internal class ViewModelUpdateFragmentStateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as GeneralScheduleUIModel
        val receiver = fragment
        receiver.handleEvent(state)
    }
}
