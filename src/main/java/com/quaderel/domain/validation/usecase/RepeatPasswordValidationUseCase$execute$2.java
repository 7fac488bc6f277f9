package com.quaderel.domain.validation.usecase;

import app.validation.PasswordValid;

import kotlin.jvm.functions.Function1;

import validation.PasswordMismatch;

/**
 * Reports whether the repeated password matches (PasswordValid or PasswordMismatch) to onResult
 * and passes the match on.
 */
public final class RepeatPasswordValidationUseCase$execute$2 implements Function1<Object, Boolean> {
    public final Function1 $onResult;

    public RepeatPasswordValidationUseCase$execute$2(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public Boolean invoke(Object matches) {
        boolean match = Boolean.TRUE.equals(matches);
        $onResult.invoke(match ? PasswordValid.instance : PasswordMismatch.instance);
        return match;
    }
}
