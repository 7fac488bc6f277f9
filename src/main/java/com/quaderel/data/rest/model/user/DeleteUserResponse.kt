/*
 * Gson model whose only field, success, is read as a string and not as a boolean.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class DeleteUserResponse(
    @SerializedName("success")
    val success: String
)
