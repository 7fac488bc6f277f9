/*
 * Passes each emitted list of grid column models unchanged to the fragment's setGridSessions; a
 * null value fails the cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import agenda.grid2.AgendaGridColumnUIModel


internal class ViewModelOnGridSessionsUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val sessions = p1 as List<AgendaGridColumnUIModel>
        val receiver = fragment
        receiver.setGridSessions(sessions)
    }
}
