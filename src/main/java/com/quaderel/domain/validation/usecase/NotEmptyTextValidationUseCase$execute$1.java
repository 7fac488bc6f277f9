/*
 * Forwards each emitted result unchanged to onResult and returns Unit, so the stream after this
 * step carries no validity flag of its own.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each not-empty result (a Boolean) on to onResult.
 */
public final class NotEmptyTextValidationUseCase$execute$1 implements Function1<Object, Unit> {
    public final Function1 $onResult;

    public NotEmptyTextValidationUseCase$execute$1(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Unit invoke(Object result) {
        $onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
