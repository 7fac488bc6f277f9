/*
 * Turns one stored session rating row into its domain model, copying the session id, rating and
 * review count in that order.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.rating.AgendaSessionAverageRatingDomainModel;

import com.quaderel.data.database.model.session.SessionRatingDB;

import kotlin.jvm.functions.Function1;

/** The session's stored average rating as a domain model. */
public final class AgendaSessionRatingStorage$observeSessionRatingFromDB$1 implements Function1<SessionRatingDB, AgendaSessionAverageRatingDomainModel> {
    @Override
    public AgendaSessionAverageRatingDomainModel invoke(SessionRatingDB rating) {
        // A null row would throw here, because its fields are read directly.
        return new AgendaSessionAverageRatingDomainModel(rating.agendaSessionId, rating.rating, rating.reviews);
    }
}
