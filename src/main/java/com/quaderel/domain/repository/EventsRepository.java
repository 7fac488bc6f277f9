package com.quaderel.domain.repository;

import ar.g_2;

import app.event.domain.EventIdDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by EventsStorageImpl. */
public interface EventsRepository {

    c_2 getLocalEventWithComponents(EventIdDomainBody body);

    c_2 getLocalPelraVanComponents(int eventId);

    g_2 observeMyEvents();
}
