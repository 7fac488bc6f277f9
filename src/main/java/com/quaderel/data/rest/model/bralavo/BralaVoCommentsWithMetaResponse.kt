/*
 * Gson model of a comments page: the JSON key "feed_wall_comments" fills bralaVoComments, with a
 * LastIdMetaResponse alongside as meta.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class BralaVoCommentsWithMetaResponse(
    @SerializedName("feed_wall_comments")
    val bralaVoComments: List<BralaVoCommentResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
