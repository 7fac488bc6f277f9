package com.quaderel.domain.event.usecase;

import app.storage.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Step of DeleteCurrentEventUseCase.execute: once the event is deleted, the preferences no longer
 * name it as the current event.
 */
public final class DeleteCurrentEventUseCase$execute$3 implements Function1<Object, Object> {
    public final DeleteCurrentEventUseCase this$0;

    public DeleteCurrentEventUseCase$execute$3(DeleteCurrentEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object deleted) {
        ((AppPreferences) this$0.storageManager).clearCurrentEvent();
        return Unit.INSTANCE;
    }
}
