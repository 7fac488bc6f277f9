/*
 * Merges several validation streams with combineLatest. Nothing is emitted until every source has
 * emitted once, and an empty array completes immediately.
 */
package com.quaderel.domain.validation;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import io.reactivex.Observable;

public final class CredentialsValidationUseCase {
    public Observable validate(Observable... observables) {
        CredentialsValidationUseCase$execute$1 combiner = CredentialsValidationUseCase$execute$1.INSTANCE;
        return Observable.combineLatest(observables, new KotlinFunctionAdapter(15, combiner), Observable.bufferSize());
    }
}
