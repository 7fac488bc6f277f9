package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.EventCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse

/**
 * Maps a reservation response found by uuid to the check-in insert model.
 */
internal class GetUserForCheckInByUuidMapper : (Any) -> EventCheckInInsertModel {

    override fun invoke(item: Any): EventCheckInInsertModel {
        val response = item as EventTicketReservationResponse
        return RestModelMapper.toEventTicketReservation(response)
    }
}
