/*
 * Maps each session rating response one-to-one into a rating database row, in the same order.
 * Fields copy across by name except agendaSessionAnswersIds, which is stored as answerIdsResponse;
 * nothing is filtered or checked.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse

internal class RestApiManagerLoadMyRatingForSession :
    Function1<List<AgendaSessionMyRatingResponse>, List<AgendaSessionRatingResponseDB>> {

    override fun invoke(
        response: List<AgendaSessionMyRatingResponse>
    ): List<AgendaSessionRatingResponseDB> =
        response.map { item ->
            AgendaSessionRatingResponseDB(
                id = item.id,
                agendaSessionId = item.agendaSessionId,
                agendaSessionRatingId = item.agendaSessionRatingId,
                openQuestionResponse = item.openQuestionResponse,
                answerIdsResponse = item.agendaSessionAnswersIds
            )
        }

}
