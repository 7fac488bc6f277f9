/*
 * Gson model of one partner contact person, each property read from the JSON key in its
 * SerializedName annotation.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * Gson sets fields by reflection, so a missing first_name may still arrive as null despite the
 * non-null type.
 */
data class PartnerContactPersonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("partner_id") val partnerId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("phone_country_code") val phoneCountryCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("picture") val picture: AttachmentResponse?
)
