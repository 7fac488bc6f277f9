/*
 * Gson models for session ratings: the user's saved answers as read from the server, and a request
 * body that sends several answers at once inside a responses list.
 */
package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

/** One of the user's own answers to a session rating question. */
data class AgendaSessionMyRatingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_id") val agendaSessionId: Int,
    @SerializedName("agenda_session_rating_id") val agendaSessionRatingId: Int,
    @SerializedName("open_question_response") val openQuestionResponse: String?,
    @SerializedName("agenda_session_rating_answer_ids") val agendaSessionAnswersIds: List<Int>
)

data class AgendaSessionRatingsRequestBody(
    @SerializedName("responses") val responses: List<AgendaSessionRatingRequestBody>
)

/**
 * Mirrors AgendaSessionMyRatingResponse without its own id or session id, and its answer id list
 * serializes under the same key, agenda_session_rating_answer_ids.
 */
data class AgendaSessionRatingRequestBody(
    @SerializedName("agenda_session_rating_id") val agendaSessionRatingId: Int,
    @SerializedName("open_question_response") val openQuestionResponse: String?,
    @SerializedName("agenda_session_rating_answer_ids") val answerIds: List<Int>
)
