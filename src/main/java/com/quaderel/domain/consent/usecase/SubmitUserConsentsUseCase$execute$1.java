package com.quaderel.domain.consent.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Step of SubmitUserConsentsUseCase.execute: once the answers are sent, the tokens are refreshed,
 * so the session goes on with the consents given.
 */
public final class SubmitUserConsentsUseCase$execute$1 implements Function1<Object, Object> {
    public final SubmitUserConsentsUseCase this$0;

    public SubmitUserConsentsUseCase$execute$1(SubmitUserConsentsUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object submitted) {
        return this$0.refreshTokenUseCase.execute();
    }
}
