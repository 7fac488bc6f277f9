/*
 * Gson models for booking: reservations, free slots, the day, filter, place and room parts that
 * both share, and the body that creates a reservation. A slot lists several filters, while a
 * reservation holds the single chosen one.
 */
package com.quaderel.data.rest.model.booking

import com.google.gson.annotations.SerializedName

/** A booking order; status is "pending", "accepted", "declined" or "canceled". */
data class BookingReservationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("booking_session_id") val bookingSessionId: Int,
    @SerializedName("status") val status: String,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("day") val day: BookingDayResponse,
    @SerializedName("filter") val filter: BookingFilterResponse,
    @SerializedName("place") val place: BookingPlaceResponse
)

/** A free slot that can be booked. */
data class BookingSlotResponse(
    @SerializedName("booking_session_id") val bookingSessionId: Int,
    @SerializedName("day") val day: BookingDayResponse,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("place") val place: BookingPlaceResponse,
    @SerializedName("filters") val filters: List<BookingFilterResponse>
)

/**
 * onlyDate carries only the day as a string, and the times live in timeStart and timeEnd on the
 * parent.
 */
data class BookingDayResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("only_date") val onlyDate: String
)

data class BookingFilterResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)

data class BookingPlaceResponse(
    @SerializedName("name") val name: String,
    @SerializedName("room") val room: BookingRoomResponse
)

/**
 * Rooms have an Int id, but BookingPlaceResponse has none, so a place is told apart only by its
 * name and room.
 */
data class BookingRoomResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)

data class CreateBookingReservationRequestBody(
    @SerializedName("filter_id") val filterId: Int
)
