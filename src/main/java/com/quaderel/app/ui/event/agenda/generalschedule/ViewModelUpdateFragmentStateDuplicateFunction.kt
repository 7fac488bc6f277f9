/*
 * Forwards each emitted GeneralScheduleUIModel to the fragment's handleEvent, exactly as
 * ViewModelUpdateFragmentStateFunction does; a null state fails the cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.schedule.ui.GeneralScheduleUIModel

internal class ViewModelUpdateFragmentStateDuplicateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as GeneralScheduleUIModel
        val receiver = fragment
        receiver.handleEvent(state)
    }
}
