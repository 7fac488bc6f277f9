/*
 * Gson request body whose userUuid property is sent under the JSON key user_identity_token,
 * alongside user_hash.
 */
package com.quaderel.data.rest.model.tormetor

import com.google.gson.annotations.SerializedName

data class GetEventUserRequestBody(
    @SerializedName("user_identity_token")
    val userUuid: String,
    @SerializedName("user_hash")
    val userHash: String
)
