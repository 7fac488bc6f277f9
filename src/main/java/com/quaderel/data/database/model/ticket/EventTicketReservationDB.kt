/*
 * Immutable reservation record with event display data, an optional badge, the ticket name and a
 * reservation token.
 */
package com.quaderel.data.database.model.ticket

import app.event.model.EventDisplayDataDb
import app.ticket.holder.TicketBadgeData

data class EventTicketReservationDB(
    @JvmField val id: Int,
    @JvmField val eventDisplayData: EventDisplayDataDb,
    @JvmField val badgeData: TicketBadgeData?,
    @JvmField val ticketName: String,
    @JvmField val reservationToken: String
)
