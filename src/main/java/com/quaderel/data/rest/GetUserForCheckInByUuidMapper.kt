/*
 * Casts the raw result to EventTicketReservationResponse and turns it, through
 * RestModelMapper.toEventTicketReservation, into the EventCheckInInsert that
 * GetUserForCheckInByUuidDomainMapper accepts.
 */
package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse

internal class GetUserForCheckInByUuidMapper : (Any) -> EventCheckInInsert {

    override fun invoke(item: Any): EventCheckInInsert {
        val response = item as EventTicketReservationResponse
        return RestModelMapper.toEventTicketReservation(response)
    }
}
