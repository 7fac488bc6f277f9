package com.quaderel.domain.validation.usecase;

import com.quaderel.domain.validation.PhoneNumberValid;

import kotlin.jvm.functions.Function1;

/**
 * Reports a phone number result to onResult and tells whether the number is valid.
 */
public final class PhoneNumberValidationUseCase$execute$1 implements Function1<Object, Boolean> {
    public final Function1 $onResult;

    public PhoneNumberValidationUseCase$execute$1(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Boolean invoke(Object result) {
        $onResult.invoke(result);
        return result instanceof PhoneNumberValid;
    }
}
