package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.DataModelMapper
import app.tickets.Speaker

/**
 * Turns a check-in insert model looked up by uuid into a domain model.
 */
internal class GetUserForCheckInByUuidDomainMapper : (Any) -> Speaker {

    override fun invoke(item: Any): Speaker {
        // Input is the insert model, not a REST response; other types throw.
        val response = item as EventCheckInInsert
        return DataModelMapper.toDomainTicketHolder(response)
    }
}
