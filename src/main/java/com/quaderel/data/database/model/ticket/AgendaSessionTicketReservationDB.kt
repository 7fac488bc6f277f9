package com.quaderel.data.database.model.ticket

import app.agenda.AgendaSessionDisplayData
import app.event.model.EventDisplayDataDb
import app.ticket.holder.TicketBadgeData

/**
 * Reservation tied to one agenda session; session and badge data may be null, unlike the event
 * display data.
 */
data class AgendaSessionTicketReservationDB(
    val id: Int,
    val eventDisplayData: EventDisplayDataDb,
    val agendaSessionDisplayData: AgendaSessionDisplayData?,
    val badgeData: TicketBadgeData?,
    val ticketName: String,
    val reservationToken: String
)
