/*
 * Gson model of a post deletion reply, reading JSON "success" into isSuccess.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoDeletePostResponse(
    @SerializedName("success")
    val isSuccess: Boolean
)
