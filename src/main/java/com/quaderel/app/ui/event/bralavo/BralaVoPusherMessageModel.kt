/*
 * Holds one message that Gson parses from JSON; the "activity" key fills action, and the channel,
 * thread and comment ids may be null.
 */
package com.quaderel.app.ui.event.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoPusherMessageModel(
    @SerializedName("component_id")
    val componentId: Int,
    @SerializedName("activity")
    val action: String,
    @SerializedName("channel_id")
    val channelId: Int?,
    @SerializedName("thread_id")
    val threadId: Int?,
    @SerializedName("comment_id")
    val commentId: Int?
)
