package com.quaderel.domain.event.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Follow-up of DeleteCurrentEventUseCase.execute: answers true once the current event is deleted.
 */
public final class DeleteCurrentEventUseCase$execute$4 implements Function1<Object, Boolean> {
    public static final DeleteCurrentEventUseCase$execute$4 INSTANCE = new DeleteCurrentEventUseCase$execute$4();

    @Override
    public Boolean invoke(Object deleted) {
        return Boolean.TRUE;
    }
}
