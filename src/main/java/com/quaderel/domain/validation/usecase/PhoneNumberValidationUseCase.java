/*
 * Validates a phone-number stream. compose applies ValidationObservableTransformer 4, which takes
 * its default branch and flat-maps each value through the phone-number check. ValidationMapper 21
 * then maps each result through PhoneNumberValidationUseCase$execute$1, built with onResult, and
 * casts it to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class PhoneNumberValidationUseCase {
    public final ValidationObservableTransformer phoneNumberTransformer = new ValidationObservableTransformer(4);

    public final Observable validatePhoneNumber(Observable argument, Function1 onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.phoneNumberTransformer);
        PhoneNumberValidationUseCase$execute$1 onValidated = new PhoneNumberValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(21, onValidated);
        return new ObservableMap(verified, mapper);
    }
}
