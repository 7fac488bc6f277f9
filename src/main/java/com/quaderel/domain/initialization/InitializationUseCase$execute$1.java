package com.quaderel.domain.initialization;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Step of InitializationUseCase.execute, on subscription: an initialization is running, so execute hands out no second one.
 */
public final class InitializationUseCase$execute$1 implements Function1<Object, Object> {
    public final InitializationUseCase this$0;

    public InitializationUseCase$execute$1(InitializationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object value) {
        this$0.initialized = true;
        return Unit.INSTANCE;
    }
}
