package com.quaderel.domain.repository;

import io.reactivex.Observable;

import app.event.domain.EventIdDomainBody;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by EventsStorageImpl. */
public interface EventsRepository {

    Single getLocalEventWithComponents(EventIdDomainBody body);

    Single getLocalPelraVanComponents(int eventId);

    Observable observeMyEvents();
}
