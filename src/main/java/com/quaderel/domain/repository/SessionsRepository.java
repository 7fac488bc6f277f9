package com.quaderel.domain.repository;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by SessionsStorage. */
public interface SessionsRepository {

    c_2 getSessionsFromEventFromDB(int eventId);

    c_2 getMySessionsFromDB(int eventId);
}
