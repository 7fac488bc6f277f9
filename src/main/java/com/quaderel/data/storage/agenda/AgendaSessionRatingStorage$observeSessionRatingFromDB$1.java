package com.quaderel.data.storage.agenda;

import app.agenda.rating.AgendaSessionAverageRatingDomainModel;

import com.quaderel.data.database.model.session.SessionRatingDB;

import vr.l_2;

/** The session's stored average rating as a domain model. */
public final class AgendaSessionRatingStorage$observeSessionRatingFromDB$1 implements l_2<SessionRatingDB, AgendaSessionAverageRatingDomainModel> {
    @Override
    public AgendaSessionAverageRatingDomainModel invoke(SessionRatingDB rating) {
        return new AgendaSessionAverageRatingDomainModel(rating.agendaSessionId, rating.rating, rating.reviews);
    }
}
