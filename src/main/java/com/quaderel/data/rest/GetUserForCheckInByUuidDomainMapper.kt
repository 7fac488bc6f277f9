package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.tickets.model.EventTicketReservationWithUserDomainModel

/**
 * Turns a check-in insert model looked up by uuid into a domain model.
 */
internal class GetUserForCheckInByUuidDomainMapper : (Any) -> EventTicketReservationWithUserDomainModel {

    override fun invoke(item: Any): EventTicketReservationWithUserDomainModel {
        // Input is the insert model, not a REST response; other types throw.
        val response = item as EventCheckInInsert
        return DataModelMapper.toDomainEventTicketReservationWithUser(response)
    }
}
