package ticket

import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel

/**
 * An event ticket reservation together with the user who holds it, as the check-in result states carry it.
 */
data class TicketWithUser(
    val user: UserDomainModel,
    val eventTicketReservation: EventTicketReservationDomainModel
)
