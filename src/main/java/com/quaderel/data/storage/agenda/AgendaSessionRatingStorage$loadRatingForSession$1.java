/*
 * Saves the loaded average rating through sessionRatingDao.insertIfMissing and returns Unit, which
 * leaves reporting to the next step.
 */
package com.quaderel.data.storage.agenda;

import com.quaderel.data.database.model.session.SessionRatingDB;

import kotlin.jvm.functions.Function1;

/** Stores the session's loaded average rating. */
public final class AgendaSessionRatingStorage$loadRatingForSession$1 implements Function1<SessionRatingDB, Object> {
    /**
     * The storage whose DAO receives the rating. It is set once, in the constructor.
     */
    public final AgendaSessionRatingStorage this$0;

    public AgendaSessionRatingStorage$loadRatingForSession$1(AgendaSessionRatingStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Object invoke(SessionRatingDB rating) {
        this$0.sessionRatingDao.insertIfMissing(rating);
        return kotlin.Unit.INSTANCE;
    }
}
