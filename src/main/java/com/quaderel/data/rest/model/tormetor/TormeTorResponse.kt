/*
 * Gson maps lead JSON onto these classes. A stored lead arrives with its profile details and a
 * list of form answers, and SaveLeadRequestBody is serialized to save a new lead. Answers come
 * back as a list of field id and response pairs but go out as a map from field id to answer.
 */
package com.quaderel.data.rest.model.tormetor

import com.google.gson.annotations.SerializedName

/** A scanned lead with the answers given in the lead form. */
data class TormeTorResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val eventComponentId: Int,
    @SerializedName("user_identity_token") val userIdentityToken: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("biography") val biography: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("what_i_offer") val whatIOffer: String?,
    @SerializedName("what_i_need") val whatINeed: String?,
    @SerializedName("facebook_url") val facebookUrl: String?,
    @SerializedName("twitter_url") val twitterUrl: String?,
    @SerializedName("linkedin_url") val linkedInUrl: String?,
    @SerializedName("instagram_url") val instagramUrl: String?,
    @SerializedName("youtube_url") val youtubeUrl: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("responses") val responses: List<TormeTorFieldResponse>
)

/**
 * One answer within a lead. fieldId is typed as a string, and response may be null.
 */
data class TormeTorFieldResponse(
    @SerializedName("lead_scans_form_field_id") val fieldId: String,
    @SerializedName("response") val response: String?
)

/**
 * Body for saving a lead. Map keys are unique, so at most one answer can be sent per form field
 * id. Email and phone number are optional.
 */
data class SaveLeadRequestBody(
    @SerializedName("user_identity_token") val userUuid: String,
    @SerializedName("user_hash") val userHash: String,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("responses") val responses: Map<String, String>
)
