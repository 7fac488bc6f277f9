/*
 * Merges the stored responses into the questions carried in the body. The result has one entry per
 * question, in the body's order, and each entry is either the question itself or a copy holding
 * its response.
 */
package com.quaderel.domain.agenda.rating.usecase;

import app.agenda.rating.AgendaSessionRatingDomainModel;
import app.agenda.rating.AgendaSessionRatingResponseDomainModel;

import java.util.ArrayList;
import java.util.List;

import rating.GetAgendaSessionRatingDomainBody;

import kotlin.jvm.functions.Function1;

/**
 * Puts each stored answer into the rating question it answers; a question without a stored answer
 * is kept as it is.
 */
public final class GetAgendaSessionRatingUseCase$execute$1 implements Function1<List<AgendaSessionRatingResponseDomainModel>, List<AgendaSessionRatingDomainModel>> {
    public final GetAgendaSessionRatingDomainBody body;

    public GetAgendaSessionRatingUseCase$execute$1(GetAgendaSessionRatingDomainBody body) {
        this.body = body;
    }

    @Override
    public List<AgendaSessionRatingDomainModel> invoke(List<AgendaSessionRatingResponseDomainModel> responses) {
        // The list is sized by the question count because the output length matches it, however
        // many responses there are.
        List<AgendaSessionRatingDomainModel> ratings = new ArrayList<>(body.ratings.size());
        for (AgendaSessionRatingDomainModel rating : body.ratings) {
            AgendaSessionRatingDomainModel answered = rating;
            for (AgendaSessionRatingResponseDomainModel response : responses) {
                // A response whose rating id matches no question is never used.
                if (response.agendaSessionRatingId == rating.id) {
                    answered = AgendaSessionRatingDomainModel.copyWithResponse(rating, response);
                    // The first matching response wins, and a later one with the same rating id is
                    // skipped. For example, questions 1 and 2 with responses for 2 and 5 give
                    // question 1 unchanged and a copy of question 2 with its response.
                    break;
                }
            }
            ratings.add(answered);
        }
        return ratings;
    }
}
