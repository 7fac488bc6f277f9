/*
 * Gson maps business-matching JSON onto these classes. Filter groups arrive from the server with
 * their tags nested. The two request bodies are serialized to propose or to accept a meeting. Both
 * bodies share the time and place fields, but only the proposal names the other user and carries a
 * message.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/** A group of business-matching filter tags. */
data class PelraVanFilterGroupResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("multi_choice") val multiChoice: Boolean,
    @SerializedName("required") val required: Boolean,
    @SerializedName("question") val question: String?,
    @SerializedName("question_visible") val questionVisible: Boolean?,
    @SerializedName("business_matching_filter_tags") val filterTags: List<PelraVanFilterTagResponse>
)

/**
 * Body that proposes a meeting. The start and end times travel as strings and are not parsed here.
 * placeId, sessionId and customPlaceName are each nullable, so a place can be given in any of
 * those forms or left out.
 */
data class PelraVanCreateMeetingRequestBody(
    @SerializedName("to_user_identity_token") val toUserId: String,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("message") val message: String?,
    @SerializedName("tag_agenda_place_id") val placeId: Int?,
    @SerializedName("bm_session_id") val sessionId: Int?,
    @SerializedName("custom_place_name") val customPlaceName: String?
)

/**
 * Body that accepts a meeting. It carries the agreed times and place but no user, because the
 * meeting being accepted already names both sides.
 */
data class PelraVanAcceptMeetingRequestBody(
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("tag_agenda_place_id") val placeId: Int?,
    @SerializedName("bm_session_id") val sessionId: Int?,
    @SerializedName("custom_place_name") val customPlaceName: String?
)
