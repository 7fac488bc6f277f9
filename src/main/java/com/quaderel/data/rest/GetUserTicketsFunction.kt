/*
 * Turns a user's ticket reservations response into UserTicketReservations. Each reservation
 * becomes an EventTicketReservationDB, and each of its named addons becomes an EventAddonDB row
 * keyed to that reservation's id. Agenda session tickets are mapped separately through
 * RestModelMapper, while reservations and addons are bundled into one
 * EventTicketReservationsInsert.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.EventAddonDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import app.ticket.holder.EventTicketReservationsInsert
import app.ticket.holder.UserTicketReservations

internal class GetUserTicketsFunction :
    Function1<@kotlin.ParameterName(name = "response") UserTicketReservationsResponse, UserTicketReservations> {
    override fun invoke(response: UserTicketReservationsResponse): UserTicketReservations {

        // Capacity equals the number of reservations, since exactly one row is added per
        // reservation.
        val reservations = ArrayList<EventTicketReservationDB>(response.eventTicketReservations.size)
        response.eventTicketReservations.forEach { reservationResponse ->
            with(reservationResponse) {
                // The ticket name falls back from title to the ticket's name and then to an empty
                // string, so it is never null.
                reservations.add(
                    EventTicketReservationDB(
                        id = reservationId,
                        eventDisplayData = RestModelMapper.toEventDisplayDataDomainModel(eventDisplayData),
                        badgeData = with(RestModelMapper) { badgeData.toBadgeData() },
                        ticketName = title ?: eventTicket?.name ?: "",
                        reservationToken = reservationToken
                    )
                )
            }
        }

        // Addons without a name are skipped
        val addons = response.eventTicketReservations
            .flatMap { reservationResponse ->
                reservationResponse.eventAddons
                    .filter { it.name != null }
                    .map {
                        // The non-null assertion cannot throw because nameless addons were
                        // filtered out just above; for example, a reservation with three addons,
                        // one of them nameless, yields two rows.
                        EventAddonDB(
                            id = it.id,
                            eventTicketReservationId = reservationResponse.reservationId,
                            name = it.name!!
                        )
                    }
            }

        return UserTicketReservations(
            EventTicketReservationsInsert(reservations, ArrayList(addons)),
            response.agendaSessionTickets.mapTo(ArrayList()) { RestModelMapper.toAgendaSessionTicketReservationDB(it) }
        )
    }
}
