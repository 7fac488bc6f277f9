package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/** One question of a session's discussion (Q&A); the author is absent for anonymous questions. */
data class AlreNorPostResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("user") val user: UserSummaryResponse?,
    @SerializedName("question") val question: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("likes") val likes: Int,
    @SerializedName("liked_by_me") val likedByMe: Boolean
)

/** The like count of a question after a like or an unlike. */
data class AlreNorPostRatingResponse(
    @SerializedName("likes") val likes: Int,
    @SerializedName("liked_by_me") val likedByMe: Boolean
)

data class SendDiscussionQuestionBody(
    @SerializedName("question") val question: String,
    @SerializedName("anonymous") val anonymous: Boolean
)

/** The sessions the user marks as attended, sent in one call. */
data class AttendancesResponse(
    @SerializedName("agenda_session_ids") val agendaSessionIds: List<Int>
)

data class SessionRatingResponse(
    @SerializedName("rating") val rating: SessionRatingValueResponse
)

data class SessionRatingValueResponse(
    @SerializedName("rating") val rating: Float,
    @SerializedName("reviews") val reviews: Int
)
