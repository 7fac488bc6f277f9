/*
 * Opens the clicked session's agenda position from its component and session ids, passing false as
 * the last flag.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.agenda2.AgendaSessionDomainModel

class OnSessionClickLambda(private val fragment: GeneralScheduleFragment) :
    (AgendaSessionDomainModel) -> Unit {

    override fun invoke(session: AgendaSessionDomainModel) {
        fragment.navigateToAgendaPosition(session.agendaComponentId, session.sessionId, false)
    }
}
