package com.quaderel.domain.repository;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by SessionsStorage. */
public interface SessionsRepository {

    Single getSessionsFromEventFromDB(int eventId);

    Single getMySessionsFromDB(int eventId);
}
