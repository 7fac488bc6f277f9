/*
 * Immutable record for a reservation tied to an event and, optionally, one agenda session, with an
 * optional badge, the ticket name and a reservation token.
 */
package com.quaderel.data.database.model.ticket

import app.agenda.AgendaSessionDisplayData
import app.event.model.EventDisplayDataDb
import app.ticket.holder.TicketBadgeData

/**
 * Equality covers all six properties, including the token.
 */
data class AgendaSessionTicketReservationDB(
    @JvmField val id: Int,
    @JvmField val eventDisplayData: EventDisplayDataDb,
    @JvmField val agendaSessionDisplayData: AgendaSessionDisplayData?,
    @JvmField val badgeData: TicketBadgeData?,
    @JvmField val ticketName: String,
    @JvmField val reservationToken: String
)
