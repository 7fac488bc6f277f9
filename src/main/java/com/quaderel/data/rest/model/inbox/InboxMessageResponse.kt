/*
 * One inbox message as Gson reads it from JSON, with a sender summary and timestamps kept as raw
 * strings.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * tempId is the only field declared nullable.
 */
data class InboxMessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("temp_id")
    val tempId: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
