/*
 * Validates a last-name stream. compose applies ValidationObservableTransformer 1, which flat-maps
 * each value through the last-name length check. ValidationMapper 15 then maps each result through
 * LastNameValidationUseCase$execute$1, built with onResult, and casts it to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class LastNameValidationUseCase {
    public final ValidationObservableTransformer lastNameTransformer = new ValidationObservableTransformer(1);

    public final Observable validateLastName(Observable argument, Function1 onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.lastNameTransformer);
        LastNameValidationUseCase$execute$1 onValidated = new LastNameValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(15, onValidated);
        return new ObservableMap(verified, mapper);
    }
}
