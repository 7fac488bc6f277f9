package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.DataModelMapper
import app.tickets.Speaker

/**
 * Turns a stored check-in insert model into a reservation-with-user domain model.
 */
internal class GetUserForCheckInByTicketDomainMapper : (Any) -> Speaker {

    override fun invoke(item: Any): Speaker {
        // Input is the insert model, not a REST response; other types throw.
        val response = item as EventCheckInInsert
        return DataModelMapper.toDomainTicketHolder(response)
    }
}
