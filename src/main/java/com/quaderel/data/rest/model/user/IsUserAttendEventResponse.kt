/*
 * Gson model that holds a single boolean under the JSON key response.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class IsUserAttendEventResponse(
    @SerializedName("response")
    val response: Boolean
)
