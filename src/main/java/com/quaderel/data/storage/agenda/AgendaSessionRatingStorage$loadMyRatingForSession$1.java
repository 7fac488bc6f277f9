/*
 * Writes the loaded rating answers through the storage's ratingResponseDao and returns Unit. The
 * next step therefore learns only that the write finished.
 */
package com.quaderel.data.storage.agenda;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Stores the user's loaded rating answers. */
public final class AgendaSessionRatingStorage$loadMyRatingForSession$1 implements Function1<List, Object> {
    public final AgendaSessionRatingStorage this$0;

    public AgendaSessionRatingStorage$loadMyRatingForSession$1(AgendaSessionRatingStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Object invoke(List responses) {
        // The list is passed to the DAO as received.
        this$0.ratingResponseDao.insertNewEntities(responses);
        return kotlin.Unit.INSTANCE;
    }
}
