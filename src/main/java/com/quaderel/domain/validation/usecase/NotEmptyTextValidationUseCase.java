/*
 * Validates text on a stream. compose applies ValidationObservableTransformer 2, which flat-maps
 * each value through the not-empty check, and each result is then passed unchanged through a
 * doOnEach callback built with onResult.
 */
package com.quaderel.domain.validation.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.functions.Functions;

public final class NotEmptyTextValidationUseCase {
    public final ValidationObservableTransformer notEmptyTextTransformer = new ValidationObservableTransformer(2);

    public final ObservableDoOnEach validateNotEmptyText(Observable argument, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.notEmptyTextTransformer);
        NotEmptyTextValidationUseCase$execute$1 onValidated = new NotEmptyTextValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(16, onValidated);
        // This step uses doOnEach instead of map, so ValidationMapper 16 runs as a Consumer and
        // never changes the emitted values. The empty error and completion handlers leave those
        // events as they are.
        return new ObservableDoOnEach(verified, mapper, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }
}
