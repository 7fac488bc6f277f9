/*
 * Groups a user's ticket reservations into two lists, one for agenda sessions and one for events,
 * each read by Gson from its own JSON array.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class UserTicketReservationsResponse(
    @SerializedName("agenda_session_ticket_reservations")
    val agendaSessionTickets: List<AgendaSessionTicketReservationResponse>,
    @SerializedName("event_ticket_reservations")
    val eventTicketReservations: List<EventTicketReservationResponse>
)
