package com.quaderel.domain.event.usecase;

import app.event.domain.InsertEventWithComponentsDomainBody;

import kotlin.jvm.functions.Function1;

/**
 * Follow-up of SetAsCurrentEventUseCase.execute: once the event and its components are written,
 * stores the body's event as the current event.
 */
public final class SetAsCurrentEventUseCase$execute$2 implements Function1<Object, Object> {
    public final SetAsCurrentEventUseCase this$0;
    public final InsertEventWithComponentsDomainBody $argument;

    public SetAsCurrentEventUseCase$execute$2(SetAsCurrentEventUseCase useCase, InsertEventWithComponentsDomainBody argument) {
        this.this$0 = useCase;
        this.$argument = argument;
    }

    @Override
    public Object invoke(Object written) {
        return this$0.saveCurrentEventInfoUseCase.execute($argument.event);
    }
}
