package com.quaderel.domain.event.usecase;

import app.event.domain.EventIdDomainBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Once the server has let the user leave, the event stops being the current one (when it was),
 * and its tag picker counts as not yet shown, so a later join asks for the tags again.
 */
public final class LeaveEventUseCase$execute$1 implements Function1<Object, Unit> {
    public final LeaveEventUseCase useCase;
    public final EventIdDomainBody body;

    public LeaveEventUseCase$execute$1(LeaveEventUseCase useCase, EventIdDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public Unit invoke(Object left) {
        Integer currentEventId = useCase.storageRepository.getCurrentEventId();
        if (currentEventId != null && currentEventId == body.eventId) {
            useCase.storageRepository.clearCurrentEvent();
        }
        useCase.eventTagPickerSharedPreferencesRepository.clearEventTagPickerShown(body.eventId);
        return Unit.INSTANCE;
    }
}
