package com.quaderel.data.rest

import app.ticket.holder.EventCheckInInsert
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toEventTicketReservation, arity one. The name and JVM
 * signature strings must match that method exactly, or reflection breaks.
 */
internal class CheckInEventTicketWithReservationTokenMapper :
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
     * Same mapping as the other event check-in and check-out mappers.
     */
    override fun invoke(response: EventTicketReservationResponse): EventCheckInInsert =
        (receiver as RestModelMapper).toEventTicketReservation(response)
}
