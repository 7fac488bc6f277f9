/*
 * Request body that Gson serialises into the time_start, time_end and to_user JSON keys.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanFreeRideSuggestionsRequestBody(
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("to_user") val toUserId: String
)
