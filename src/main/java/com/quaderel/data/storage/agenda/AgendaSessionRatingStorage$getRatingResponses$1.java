/*
 * Converts stored session rating answer rows into domain models one for one, keeping the order in
 * which the rows were read.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.rating.AgendaSessionRatingResponseDomainModel;

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The session's stored rating answers as domain models. */
public final class AgendaSessionRatingStorage$getRatingResponses$1 implements Function1<List<AgendaSessionRatingResponseDB>, List<AgendaSessionRatingResponseDomainModel>> {
    /**
     * An empty list gives an empty result. A null list throws at size().
     */
    @Override
    public List<AgendaSessionRatingResponseDomainModel> invoke(List<AgendaSessionRatingResponseDB> responses) {
        // The list is sized to the input because exactly one model is added per row.
        List<AgendaSessionRatingResponseDomainModel> result = new ArrayList<>(responses.size());
        for (AgendaSessionRatingResponseDB response : responses) {
            // Each row's five fields go into the constructor in this positional order.
            result.add(new AgendaSessionRatingResponseDomainModel(response.id, response.agendaSessionRatingId, response.agendaSessionId,
                    response.openQuestionResponse, response.answerIdsResponse));
        }
        return result;
    }
}
