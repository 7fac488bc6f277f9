/*
 * Gson model of one PrivaRio post, with nested image and author objects, a like count and flags
 * for whether the caller liked or reported it.
 */
package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * createdAt stays the raw JSON string, since nothing here parses it as a date.
 */
data class PrivaRioResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("likes_counter")
    val likesCounter: Int,
    @SerializedName("image")
    val image: AttachmentResponse,
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("liked_by_me")
    val likedByMe: Boolean,
    @SerializedName("reported_by_me")
    val reportedByMe: Boolean
)
