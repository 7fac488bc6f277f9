/*
 * Gson models for speakers: a speaker's summary within a session, speaker categories, and link
 * rows that place a speaker in a category with its own order. Each @SerializedName maps a
 * snake_case JSON key to a camelCase property.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** A speaker as a session lists it. */
data class SpeakerSummaryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("order") val order: Int,
    @SerializedName("company") val company: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("event_component_id") val speakerComponentId: Int,
    @SerializedName("picture") val picture: AttachmentResponse?
)

/**
 * Both visibility flags are nullable Boolean, so readers must handle null as well as true and
 * false.
 */
data class SpeakerCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("order") val order: Int,
    @SerializedName("visible_on_list") val visibleOnList: Boolean?,
    @SerializedName("visible_in_details") val visibleInDetails: Boolean?
)

/**
 * speakerId is typed String, unlike the Int id of SpeakerSummaryResponse, so the two do not
 * compare directly.
 */
data class SpeakerToSpeakerCategoryResponse(
    @SerializedName("speaker_id") val speakerId: String,
    @SerializedName("speaker_category_id") val speakerCategoryId: Int,
    @SerializedName("order") val order: Int
)
