/*
 * Gson model that wraps a list of from/to ranges under the JSON key "unavailability".
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityListRequestBody(
    @SerializedName("unavailability")
    val unavailability: List<UnavailabilityRequestBody>
)
