/*
 * Gson model pairing the thread list under the "feed_wall_threads" JSON key with its "meta"
 * object.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class BralaVoThreadsWithMetaResponse(
    @SerializedName("feed_wall_threads")
    val bralaVoThreads: List<BralaVoThreadResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
