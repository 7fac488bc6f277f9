package com.quaderel.domain.validation.usecase;

import validation.ValidationValid;

import kotlin.jvm.functions.Function1;

/**
 * Reports a first-name result to onResult and tells whether the name is valid.
 */
public final class FirstNameValidationUseCase$execute$1 implements Function1<Object, Boolean> {
    public final Function1 $onResult;

    public FirstNameValidationUseCase$execute$1(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Boolean invoke(Object result) {
        $onResult.invoke(result);
        return result instanceof ValidationValid;
    }
}
