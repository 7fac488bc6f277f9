package com.quaderel.data.rest.model.speakers

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** A speaker with the details shown on the profile screen. */
data class SpeakerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val speakerComponentId: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("order") val order: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("description") val description: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("show_public_data") val showPublicData: Boolean,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("facebook_url") val facebookUrl: String?,
    @SerializedName("linkedin_url") val linkedInUrl: String?,
    @SerializedName("twitter_url") val twitterUrl: String?,
    @SerializedName("youtube_url") val youtubeUrl: String?,
    @SerializedName("instagram_url") val instagramUrl: String?
)
