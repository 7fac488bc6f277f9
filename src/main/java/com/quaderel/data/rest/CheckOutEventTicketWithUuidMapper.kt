/*
 * Turns the reservation response to an event-ticket check-out by UUID into an event check-in
 * insert model, as a stateless one-argument function.
 */
package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse

/** Hands the answer to RestModelMapper.toEventTicketReservation. */
internal class CheckOutEventTicketWithUuidMapper :
    Function1<EventTicketReservationResponse, EventCheckInInsert> {
    override fun invoke(response: EventTicketReservationResponse): EventCheckInInsert =
        RestModelMapper.toEventTicketReservation(response)
}
