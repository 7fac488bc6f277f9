/*
 * Gson maps the "inbox_threads" array to threads and "meta" to the same LastIdMetaResponse type
 * the message list uses.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class InboxThreadsResponse(
    @SerializedName("inbox_threads")
    val threads: List<InboxThreadResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
