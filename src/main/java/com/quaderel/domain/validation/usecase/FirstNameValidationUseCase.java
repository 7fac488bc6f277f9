/*
 * Validates a first-name stream. compose applies ValidationObservableTransformer 0, which
 * flat-maps each value through the first-name length check. ValidationMapper 12 then maps each
 * result through FirstNameValidationUseCase$execute$1, built with onResult, and casts it to
 * Boolean.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class FirstNameValidationUseCase {
    public final ValidationObservableTransformer firstNameTransformer = new ValidationObservableTransformer(0);

    public final Observable validateFirstName(Observable argument, Function1 onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.firstNameTransformer);
        FirstNameValidationUseCase$execute$1 onValidated = new FirstNameValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(12, onValidated);
        return new ObservableMap(verified, mapper);
    }
}
