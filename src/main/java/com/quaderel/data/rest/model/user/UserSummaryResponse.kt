package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * The short form of a user that other responses embed (authors, friends, meeting sides).
 */
data class UserSummaryResponse(
    @SerializedName("user_identity_token") val id: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("qrcode") val qrCode: String,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("user_tags") val tags: List<ProfileTagResponse>,
    @SerializedName("business_matching_filter_tags") val pelraVanFilterTags: List<PelraVanFilterTagResponse>?
)
