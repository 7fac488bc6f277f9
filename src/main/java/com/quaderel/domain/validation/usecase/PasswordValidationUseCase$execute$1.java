package com.quaderel.domain.validation.usecase;

import app.validation.PasswordValid;

import kotlin.jvm.functions.Function1;

/**
 * Reports a password result to onResult and tells whether the password is valid.
 */
public final class PasswordValidationUseCase$execute$1 implements Function1<Object, Boolean> {
    public final Function1 $onResult;

    public PasswordValidationUseCase$execute$1(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Boolean invoke(Object result) {
        $onResult.invoke(result);
        return result instanceof PasswordValid;
    }
}
