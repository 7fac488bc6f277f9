/*
 * Splits a ticket-purchase reservation response into a ticket record and a reservation record, and
 * returns both in one holder.
 */
package com.quaderel.data.rest

import app.ticket.holder.AgendaSessionTicketWithReservation
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import kotlin.jvm.internal.Lambda

internal object BuyAgendaSessionTicketResult :
    Lambda<AgendaSessionTicketWithReservation>(1),
    Function1<AgendaSessionTicketReservationResponse, AgendaSessionTicketWithReservation> {
    override fun invoke(
        res: AgendaSessionTicketReservationResponse
    ): AgendaSessionTicketWithReservation {
        // A null agendaSessionTicket gives a null ticket instead of failing, so the holder can
        // carry a reservation with no ticket.
        val ticket = res.agendaSessionTicket?.let { it1 ->
            with(RestModelMapper) { it1.toAgendaSessionTicketDB() }
        }
        val reservation = RestModelMapper.toAgendaSessionTicketReservationDB(res)
        return AgendaSessionTicketWithReservation(ticket, reservation)
    }
}
