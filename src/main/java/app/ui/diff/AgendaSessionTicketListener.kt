package app.ui.diff

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel

/** Host of the ticket list rows: told which agenda session ticket the user picked. */
interface AgendaSessionTicketListener {
    fun onAgendaSessionTicketSelected(agendaSessionTicket: AgendaSessionTicketReservationDomainModel)
}
