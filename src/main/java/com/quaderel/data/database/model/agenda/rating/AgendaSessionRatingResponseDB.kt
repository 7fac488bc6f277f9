package com.quaderel.data.database.model.agenda.rating

/**
 * Row of the `agenda_session_rating_responses` table. The user's answer to one rating of a session; answer ids are stored as JSON.
 */
data class AgendaSessionRatingResponseDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val agendaSessionRatingId: Int,
    @JvmField val openQuestionResponse: String?,
    @JvmField val answerIdsResponse: List<Int>?
)
