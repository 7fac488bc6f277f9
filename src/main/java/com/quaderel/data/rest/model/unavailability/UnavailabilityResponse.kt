/*
 * Gson model of one unavailability entry. The JSON keys unavailability_from and unavailability_to
 * map onto from and to, and the entry also carries its own id and an eventId.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityResponse (
    @SerializedName("id")
    val id: Int,
    @SerializedName("unavailability_from")
    val from: String,
    @SerializedName("unavailability_to")
    val to: String,
    @SerializedName("event_id")
    val eventId: Int
)
