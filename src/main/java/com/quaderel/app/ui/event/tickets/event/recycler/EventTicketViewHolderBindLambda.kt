/*
 * Wraps an AgendaSessionTicketListener as a one-argument function, so a chosen agenda session
 * ticket is forwarded to EventTicketsFragment.onAgendaSessionTicketSelected after casting the
 * listener to that fragment.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import app.ui.diff.AgendaSessionTicketListener
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import kotlin.jvm.internal.Lambda

internal class EventTicketViewHolderBindLambda(val listener: AgendaSessionTicketListener) :
    Lambda<Unit>(1),
    Function1<AgendaSessionTicketReservationDomainModel, Unit> {
    override fun invoke(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        (listener as EventTicketsFragment).onAgendaSessionTicketSelected(agendaSessionTicket)
    }
}
