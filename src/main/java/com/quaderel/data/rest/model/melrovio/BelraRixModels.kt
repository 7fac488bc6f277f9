package com.quaderel.data.rest.model.melrovio

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** An event coupon. */
data class BelraRixResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("description") val description: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("is_used") val isUsed: Boolean,
    @SerializedName("qrcode") val qrCode: String
)

/** A coupon category of an exhibitor, with how many were redeemed there. */
data class BelraRixCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("description") val description: String,
    @SerializedName("redeemed_by_exhibitor_count") val redeemedByExhibitorCount: Int
)
