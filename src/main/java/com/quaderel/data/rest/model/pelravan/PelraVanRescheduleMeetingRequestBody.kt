/*
 * Body that Gson serializes to reschedule a meeting, writing each property under its
 * SerializedName key.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Only the start and end times are required; the other four fields are nullable.
 */
data class PelraVanRescheduleMeetingRequestBody(
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("tag_agenda_place_id")
    val placeId: Int?,
    @SerializedName("bm_session_id")
    val sessionId: Int?,
    @SerializedName("custom_place_name")
    val customPlaceName: String?
)
