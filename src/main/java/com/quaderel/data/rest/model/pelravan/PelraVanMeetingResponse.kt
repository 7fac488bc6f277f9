/*
 * Describes one meeting between a sending and a receiving user, with a status string, an optional
 * time window, a message and a place.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * Place, session id, times, message and custom place name are nullable, so callers must handle
 * each one being absent, while both users are declared non-null.
 */
data class PelraVanMeetingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("tag_agenda_place") val place: TagResponse?,
    @SerializedName("status") val status: String,
    @SerializedName("business_matching_meeting_session_id") val pelraVanMeetingSessionId: Int?,
    @SerializedName("time_start") val timeStart: String?,
    @SerializedName("time_end") val timeEnd: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("from_user") val fromUser: UserSummaryResponse,
    @SerializedName("to_user") val toUser: UserSummaryResponse,
    @SerializedName("custom_place_name") val customPlaceName: String?
)
