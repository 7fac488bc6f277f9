/*
 * Gson model of one thread with its author summary, optional image, highlight and sticky flags,
 * and recent comments.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * likesCounter, commentsCounter and image are nullable, so code reading them must handle absent
 * values. lastComments is filled from the singular "feed_wall_comment" key, and isLikedByMe is
 * filled from "liked_by_me".
 */
data class BralaVoThreadResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("is_highlighted")
    val isHighlighted: Boolean,
    @SerializedName("is_sticky")
    val isSticky: Boolean,
    @SerializedName("likes_counter")
    val likesCounter: Int?,
    @SerializedName("comments_counter")
    val commentsCounter: Int?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val userSummary: UserSummaryResponse,
    @SerializedName("image")
    val image: AttachmentResponse?,
    @SerializedName("feed_wall_comment")
    val lastComments: List<BralaVoCommentResponse>,
    @SerializedName("liked_by_me")
    val isLikedByMe: Boolean
)
