/*
 * Gson-mapped reply to leaving an event: its ID and a status string.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class LeaveEventResponse(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("status")
    val status: String
)
