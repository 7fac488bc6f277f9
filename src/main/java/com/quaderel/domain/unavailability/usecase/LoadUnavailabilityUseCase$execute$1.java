/*
 * Continues an event lookup: whatever event was emitted, it loads unavailability for the body
 * captured when this step was built.
 */
package com.quaderel.domain.unavailability.usecase;

import app.event.domain.EventIdDomainBody;

import com.quaderel.data.storage.events.UnavailabilityStorageImpl;

import kotlin.jvm.functions.Function1;

/** Once the event is found, loads the unavailability of the same event. */
public final class LoadUnavailabilityUseCase$execute$1 implements Function1<Object, Object> {
    public final LoadUnavailabilityUseCase useCase;
    public final EventIdDomainBody body;

    public LoadUnavailabilityUseCase$execute$1(LoadUnavailabilityUseCase useCase, EventIdDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public Object invoke(Object event) {
        // The event argument is ignored, and the repository must be an UnavailabilityStorageImpl,
        // or this cast throws ClassCastException.
        return ((UnavailabilityStorageImpl) useCase.unavailabilityRepository).loadUnavailability(body);
    }
}
