package com.quaderel.data.database.model.ticket

import app.event.model.EventDisplayDataDb
import app.ticket.holder.TicketBadgeData

/**
 * Event-wide reservation; same shape as the session one but with no session field.
 */
data class EventTicketReservationDB(
    val id: Int,
    val eventDisplayData: EventDisplayDataDb,
    val badgeData: TicketBadgeData?,
    val ticketName: String,
    val reservationToken: String
)
