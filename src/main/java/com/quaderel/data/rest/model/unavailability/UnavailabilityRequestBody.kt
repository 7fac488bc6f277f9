/*
 * Gson model of one from/to pair; both are plain strings, so no date format is checked here.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityRequestBody(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
)
