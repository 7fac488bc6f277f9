/*
 * On success, sets back to false the initialized flag that InitializationUseCase$execute$1 sets to
 * true on subscription; the argument it receives is not read.
 */
package com.quaderel.domain.initialization;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Step of InitializationUseCase.execute, on success: the next execute initializes again.
 */
public final class InitializationUseCase$execute$2 implements Function1<Object, Object> {
    public final InitializationUseCase this$0;

    public InitializationUseCase$execute$2(InitializationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object value) {
        // The error step, $execute$3, writes the same false, so either end of a run clears the
        // flag.
        this$0.initialized = false;
        return Unit.INSTANCE;
    }
}
