/*
 * One inbox thread as Gson parses it: its participants, one embedded InboxMessageResponse and
 * timestamps kept as strings.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * name and readAt are nullable, so a thread may come without a name or a read time.
 */
data class InboxThreadResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("users")
    val users: List<UserSummaryResponse>,
    @SerializedName("message")
    val message: InboxMessageResponse,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("read_at")
    val readAt: String?
)
