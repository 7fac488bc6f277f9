package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toEventTicketReservation, arity one. The name and
 * signature strings have to equal the target's declaration exactly.
 */
internal class CheckInEventTicketWithUuidMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toEventTicketReservation",
        "toEventTicketReservation(Lcom/quaderel/data/rest/model/tickets/EventTicketReservationResponse;)Lcom/quaderel/data/database/model/ticket/EventCheckInInsert;",
        0
    ),
    Function1<EventTicketReservationResponse, EventCheckInInsert> {
    /**
     * The receiver is the RestModelMapper object given above.
     */
    override fun invoke(response: EventTicketReservationResponse): EventCheckInInsert =
        (receiver as RestModelMapper).toEventTicketReservation(response)
}
