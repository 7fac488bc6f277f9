/*
 * Serializes a list of event IDs under the JSON key event_ids.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class LeaveEventsRequestBody(
    @SerializedName("event_ids")
    val eventIds: List<Int>
)
