/*
 * Gson model of a comment deletion reply, reading JSON "success" into isSuccess.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoDeleteCommentResponse(
    @SerializedName("success")
    val isSuccess: Boolean
)
