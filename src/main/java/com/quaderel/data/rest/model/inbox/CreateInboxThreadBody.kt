/*
 * Request body that opens a thread with its first message and user ids.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName

data class CreateInboxThreadBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("users")
    val usersIds: List<String>
)
