/*
 * Request body with one ticket reservation UUID, serialized under ticket_reservation_uuid.
 */
package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

data class CheckInUserTicketRequestBody(
    @SerializedName("ticket_reservation_uuid") val ticketReservationUuid: String
)
