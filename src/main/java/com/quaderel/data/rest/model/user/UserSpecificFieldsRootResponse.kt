package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * The event-specific profile fields of a user, as name and value pairs.
 */
data class UserSpecificFieldsRootResponse(
    @SerializedName("fields") val fields: List<UserSpecificFieldResponse>
)

data class UserSpecificFieldResponse(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String?
)
