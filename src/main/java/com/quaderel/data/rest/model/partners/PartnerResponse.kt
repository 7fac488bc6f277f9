/*
 * Gson model of one partner, with its contact people nested as PartnerContactPersonResponse items
 * from the partners_contact_people array. Property names need not match keys: "for_logged_sm"
 * feeds forLoggedSocialMedia and "youtube_profile" feeds youtubeUrl. Renaming a property therefore
 * leaves parsing unchanged, but editing an annotation string changes which JSON value is read.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * A missing boolean key leaves false, and a missing or null contact list arrives as null even
 * though the type is non-null.
 */
data class PartnerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("partners_category_id") val partnersCategoryId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("subname") val subname: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("for_logged_contact") val forLoggedContact: Boolean,
    @SerializedName("for_logged_sm") val forLoggedSocialMedia: Boolean,
    @SerializedName("phone") val phone: String?,
    @SerializedName("phone_country_code") val phoneCountryCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("www") val www: String?,
    @SerializedName("facebook_profile") val facebookProfile: String?,
    @SerializedName("twitter_profile") val twitterProfile: String?,
    @SerializedName("google_profile") val googleProfile: String?,
    @SerializedName("linked_profile") val linkedProfile: String?,
    @SerializedName("youtube_profile") val youtubeUrl: String?,
    @SerializedName("instagram_profile") val instagramUrl: String?,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("partners_contact_people") val contactPeople: List<PartnerContactPersonResponse>
)
