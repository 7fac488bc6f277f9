/*
 * Passes each emitted list of agenda items to the fragment's updateSessions; a null value fails
 * the non-null cast.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.agenda2.AgendaListItem


internal class ViewModelOnSessionsUpdateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val sessions = p1 as List<AgendaListItem>
        val receiver = fragment
        receiver.updateSessions(sessions)
    }
}
