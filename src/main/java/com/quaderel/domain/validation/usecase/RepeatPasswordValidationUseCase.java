/*
 * Pairs a password stream with a repeat stream. combineLatest waits until both have emitted and
 * then combines the latest pair with IndexedBiFunction 20 on every later emission.
 * ValidationMapper 23 has no case of its own, so it takes the default branch and casts the mapped
 * result to Boolean.
 */
package com.quaderel.domain.validation.usecase;

import combiners.IndexedBiFunction;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class RepeatPasswordValidationUseCase {
    public Observable validateRepeatPassword(Observable passwordObservable, Observable repeatPasswordObservable, Function1 onResult) {
        Intrinsics.checkNotNullParameter(passwordObservable, "passwordObservable");
        Intrinsics.checkNotNullParameter(repeatPasswordObservable, "repeatPasswordObservable");
        Observable combined = Observable.combineLatest(passwordObservable, repeatPasswordObservable, new IndexedBiFunction(20));
        RepeatPasswordValidationUseCase$execute$2 onValidated = new RepeatPasswordValidationUseCase$execute$2(onResult);
        ValidationMapper mapper = new ValidationMapper(23, onValidated);
        return new ObservableMap(combined, mapper);
    }
}
