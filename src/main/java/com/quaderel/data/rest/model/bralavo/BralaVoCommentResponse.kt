/*
 * Gson model of one comment, used both in the comments list and inside a thread's lastComments.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * Both timestamps stay as the raw JSON strings, and nothing here parses them.
 */
data class BralaVoCommentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
