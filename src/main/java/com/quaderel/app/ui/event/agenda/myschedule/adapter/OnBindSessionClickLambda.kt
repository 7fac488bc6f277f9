/*
 * Opens the session screen for a clicked session, built from the host fragment's event id and the
 * session's component and session ids.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import app.agenda2.AgendaSessionDomainModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import agenda2.ActionAgendaFragmentToSessionFragment

class OnBindSessionClickLambda(private val adapter: MyScheduleRecyclerAdapter) :
    (AgendaSessionDomainModel) -> Unit {

    /**
     * The host is cast to MyScheduleFragment, and the fourth navigation argument is always null
     * here.
     */
    override fun invoke(session: AgendaSessionDomainModel) {
        val fragment = adapter.hostCallbacks as MyScheduleFragment
        fragment.navigateSafelyFromFragment(
            ActionAgendaFragmentToSessionFragment(
                fragment.navArgs.eventId,
                session.agendaComponentId,
                session.sessionId,
                null
            )
        )
    }
}
