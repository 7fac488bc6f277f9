package rating

import app.agenda.rating.AgendaSessionRatingDomainModel

/**
 * The session whose stored rating answers are read, and its rating questions that the answers
 * are put into.
 */
data class GetAgendaSessionRatingDomainBody(
    @JvmField val sessionId: Int,
    @JvmField val ratings: List<AgendaSessionRatingDomainModel>
)
