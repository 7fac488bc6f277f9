package com.quaderel.domain.event.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Follow-up of DeleteEventsUseCase.execute: answers true once the events are deleted.
 */
public final class DeleteEventsUseCase$execute$2 implements Function1<Object, Boolean> {
    public static final DeleteEventsUseCase$execute$2 INSTANCE = new DeleteEventsUseCase$execute$2();

    @Override
    public Boolean invoke(Object deleted) {
        return Boolean.TRUE;
    }
}
