/*
 * Validates a password stream. compose applies ValidationObservableTransformer 3, which flat-maps
 * each value through the password pattern check. ValidationMapper 18 then maps each result through
 * PasswordValidationUseCase$execute$1, built with onResult, and casts it to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class PasswordValidationUseCase {
    public final ValidationObservableTransformer passwordTransformer = new ValidationObservableTransformer(3);

    public final Observable validatePassword(Observable argument, Function1 onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.passwordTransformer);
        PasswordValidationUseCase$execute$1 onValidated = new PasswordValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(18, onValidated);
        return new ObservableMap(verified, mapper);
    }
}
