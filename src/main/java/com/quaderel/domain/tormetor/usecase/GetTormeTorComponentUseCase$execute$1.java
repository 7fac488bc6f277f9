package com.quaderel.domain.tormetor.usecase;

import app.event.domain.EventIdDomainBody;

import io.reactivex.Single;

import java.util.List;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/**
 * Step of GetTormeTorComponentUseCase.execute: the event's lead scanning component, or none when
 * the event has no such component.
 */
public final class GetTormeTorComponentUseCase$execute$1 implements Function1<Object, Object> {
    public final GetTormeTorComponentUseCase this$0;
    public final EventIdDomainBody $argument;

    public GetTormeTorComponentUseCase$execute$1(GetTormeTorComponentUseCase useCase, EventIdDomainBody argument) {
        this.this$0 = useCase;
        this.$argument = argument;
    }

    @Override
    public Object invoke(Object components) {
        List list = (List) components;
        return Single.just(new BannerOptional(list.isEmpty() ? null : list.get(0)));
    }
}
