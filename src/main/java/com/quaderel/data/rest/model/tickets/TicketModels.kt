/*
 * Gson maps ticket JSON onto these classes. An event reservation embeds its user, event, optional
 * ticket, addons, optional check-ins and badge data. A session reservation embeds its event,
 * optional session, badge data and session ticket. Both kinds carry a reservation token string
 * beside their numeric id. Gson builds these objects without running Kotlin's constructor null
 * checks, so a non-null field that the JSON omits still arrives as null.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse

/** An event ticket reservation with its holder, addons, check-ins and badge data. */
data class EventTicketReservationResponse(
    @SerializedName("id") val reservationId: Int,
    @SerializedName("reservation_token") val reservationToken: String,
    @SerializedName("user") val user: UserEventCheckInResponse,
    @SerializedName("event") val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("title") val title: String?,
    @SerializedName("event_ticket") val eventTicket: EventTicketResponse?,
    @SerializedName("event_addons") val eventAddons: List<EventAddonResponse>,
    @SerializedName("user_check_ins") val userCheckIns: List<TicketCheckInResponse>?,
    @SerializedName("badge_data") val badgeData: BadgeDataResponse?
)

/** A session ticket reservation. */
data class AgendaSessionTicketReservationResponse(
    @SerializedName("id") val reservationId: Int,
    @SerializedName("event") val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("agenda_session") val agendaSessionDisplayData: AgendaSessionDisplayDataResponse?,
    @SerializedName("badge_data") val badgeData: BadgeDataResponse?,
    @SerializedName("title") val title: String?,
    @SerializedName("agenda_session_ticket") val agendaSessionTicket: AgendaSessionTicketResponse?,
    @SerializedName("reservation_token") val reservationToken: String
)

/** A ticket on sale for a session; ticketsLeft is absent when unlimited. */
data class AgendaSessionTicketResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("tickets_left") val ticketsLeft: Int?,
    @SerializedName("currency") val currency: String
)

/**
 * An addon listed on an event reservation. Only its id is declared required; the name may be
 * absent.
 */
data class EventAddonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)

/**
 * Badge details shared by both reservation kinds. Every text field here is nullable, so callers
 * must handle a badge that has no name, position or company at all.
 */
data class BadgeDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?
)
