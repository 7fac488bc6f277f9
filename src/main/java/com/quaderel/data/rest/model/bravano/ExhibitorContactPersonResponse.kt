package com.quaderel.data.rest.model.bravano

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** A contact person listed on an exhibitor's page. */
data class ExhibitorContactPersonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("exhibitor_id") val exhibitorId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("phone_country_code") val phoneCountryCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("facebook_profile") val facebookProfile: String?,
    @SerializedName("twitter_profile") val twitterProfile: String?,
    @SerializedName("google_profile") val googleProfile: String?,
    @SerializedName("linkedin_profile") val linkedProfile: String?,
    @SerializedName("picture") val picture: AttachmentResponse?
)
