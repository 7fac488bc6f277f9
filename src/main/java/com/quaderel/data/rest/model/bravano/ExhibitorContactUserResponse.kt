/*
 * Describes one exhibitor contact user as read from JSON. Each property is bound to a snake_case
 * key by its SerializedName annotation, so renaming a property keeps the wire format, while
 * editing an annotation string changes which key is read.
 */
package com.quaderel.data.rest.model.bravano

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * The identity token, email, both names, QR code, tag list and showContactDetails flag are
 * declared non-null. Position, company, picture, country, biography, phone, offer and need texts,
 * and every social profile link are nullable, so callers must handle their absence.
 */
data class ExhibitorContactUserResponse(
    @SerializedName("user_identity_token")
    val id : String,
    @SerializedName("email")
    val email : String,
    @SerializedName("first_name")
    val firstName : String,
    @SerializedName("last_name")
    val lastName : String,
    @SerializedName("qrcode")
    val qrCode : String,
    @SerializedName("position")
    val position : String?,
    @SerializedName("company")
    val company : String?,
    @SerializedName("picture")
    val picture : AttachmentResponse?,
    @SerializedName("user_tags")
    val tags : List<ProfileTagResponse>,
    @SerializedName("country")
    val country : String?,
    @SerializedName("biography")
    val biography : String?,
    @SerializedName("phone_number")
    val phoneNumber : String?,
    @SerializedName("what_i_offer")
    val whatIOffer : String?,
    @SerializedName("what_i_need")
    val whatINeed : String?,
    @SerializedName("show_contact_details")
    val showContactDetails : Boolean,
    @SerializedName("facebook_profile")
    val facebookUrl : String?,
    @SerializedName("twitter_profile")
    val twitterUrl : String?,
    @SerializedName("google_profile")
    val googleUrl : String?,
    @SerializedName("linked_profile")
    val linkedInUrl : String?,
    @SerializedName("youtube_profile")
    val youtubeUrl : String?,
    @SerializedName("instagram_profile")
    val instagramUrl : String?,
)
