/*
 * Gson fills a ticket check-in's id and its created_at and updated_at timestamps, which stay as
 * unparsed strings.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class TicketCheckInResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
