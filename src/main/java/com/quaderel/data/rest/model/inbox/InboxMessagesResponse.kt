/*
 * Gson reads the "inbox_messages" array into messages and the "meta" object into
 * LastIdMetaResponse.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class InboxMessagesResponse(
    @SerializedName("inbox_messages")
    val messages: List<InboxMessageResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
