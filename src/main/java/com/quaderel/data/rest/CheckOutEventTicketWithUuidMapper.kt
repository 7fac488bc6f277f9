package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.EventCheckInInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toEventTicketReservation, arity one. The name and
 * signature strings must match the target method exactly.
 */
internal class CheckOutEventTicketWithUuidMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toEventTicketReservation",
        "toEventTicketReservation(Lcom/quaderel/data/rest/model/tickets/EventTicketReservationResponse;)Lcom/quaderel/data/database/model/ticket/EventCheckInInsertModel;",
        0
    ),
    Function1<EventTicketReservationResponse, EventCheckInInsertModel> {
    /**
     * Check-out reuses the event check-in mapping.
     */
    override fun invoke(response: EventTicketReservationResponse): EventCheckInInsertModel =
        (receiver as RestModelMapper).toEventTicketReservation(response)
}
