package com.quaderel.domain.event.usecase;

import app.event.usecase.EventWriteCallable;

import io.reactivex.internal.operators.single.SingleFromCallable;

import kotlin.jvm.functions.Function1;

/**
 * Step of DeleteCurrentEventUseCase.execute: deletes the stored current event, by the id read
 * before, from the database.
 */
public final class DeleteCurrentEventUseCase$execute$2 implements Function1<Object, Object> {
    public final DeleteCurrentEventUseCase this$0;

    public DeleteCurrentEventUseCase$execute$2(DeleteCurrentEventUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object currentEventId) {
        return new SingleFromCallable(new EventWriteCallable(0, this$0, currentEventId));
    }
}
