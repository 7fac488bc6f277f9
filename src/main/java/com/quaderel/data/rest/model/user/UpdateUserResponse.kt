/*
 * Gson model of the reply to a user update, with success read as a string.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class UpdateUserResponse(
    @SerializedName("success")
    val success: String
)
