package ticketsusecase

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

/** The event and the session ticket reservations a ticket search found. */
data class TicketReservationsSearchResult(
    @JvmField val eventTicketReservations: List<EventTicketReservationDomainModel>,
    @JvmField val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDomainModel>
)
