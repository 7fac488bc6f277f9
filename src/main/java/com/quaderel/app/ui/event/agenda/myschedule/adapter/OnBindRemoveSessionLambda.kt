/*
 * Removes the bound agenda session from the user's schedule for the current event through the view
 * model.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import app.myschedule.action.AgendaSessionItem

class OnBindRemoveSessionLambda(
    private val adapter: MyScheduleRecyclerAdapter,
    private val item: AgendaSessionItem
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored, so the session is removed whatever value arrives.
     */
    override fun invoke(invoked: Boolean) {
        val binding = adapter.hostCallbacks as MyScheduleFragment
        binding.myScheduleViewModel.removeAgendaSessionFromMySchedule(
            eventId = binding.navArgs.eventId,
            session = item.agendaSession
        )
    }
}
