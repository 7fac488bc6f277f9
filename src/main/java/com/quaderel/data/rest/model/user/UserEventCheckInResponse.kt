/*
 * Holds a user's event check-in record as Gson parses it, mapping snake_case JSON keys onto Kotlin
 * properties, with id read from user_identity_token.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * Gson does not enforce non-null Kotlin types, so a missing key such as user_tags leaves null in
 * tags; userTicketName reads user_have_ticket as a nullable string, not a boolean.
 */
data class UserEventCheckInResponse (
    @SerializedName("user_identity_token")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("qrcode")
    val qrCode: String,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("user_tags")
    val tags: List<ProfileTagResponse>,
    @SerializedName("user_checked_in")
    val checkedIn: Boolean,
    @SerializedName("user_group_tags")
    val groupTags: List<ProfileTagResponse>,
    @SerializedName("user_have_ticket")
    val userTicketName: String?,
)
