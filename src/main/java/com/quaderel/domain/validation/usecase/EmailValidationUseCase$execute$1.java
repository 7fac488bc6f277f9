package com.quaderel.domain.validation.usecase;

import app.validation.EmailValid;

import kotlin.jvm.functions.Function1;

/**
 * Reports an e-mail result to onResult and tells whether the address is valid.
 */
public final class EmailValidationUseCase$execute$1 implements Function1<Object, Boolean> {
    public final Function1 $onResult;

    public EmailValidationUseCase$execute$1(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Boolean invoke(Object result) {
        $onResult.invoke(result);
        return result instanceof EmailValid;
    }
}
