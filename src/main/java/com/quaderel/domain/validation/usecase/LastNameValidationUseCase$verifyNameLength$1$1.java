/*
 * Builds a one-item stream for each input: mapper 4 trims the text, and mapper 5 turns the trimmed
 * length into a ValidationError.
 */
package com.quaderel.domain.validation.usecase;

import app.validation.ValidationError;

import validation.ValidationEmpty;
import validation.ValidationTooShort;
import validation.ValidationValid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks one last name: blank is ValidationEmpty, shorter than MIN_LENGTH is ValidationTooShort,
 * anything else ValidationValid.
 */
public final class LastNameValidationUseCase$verifyNameLength$1$1 implements Function1<Object, ObservableSource> {
    public static final LastNameValidationUseCase$verifyNameLength$1$1 INSTANCE = new LastNameValidationUseCase$verifyNameLength$1$1();

    /**
     * Compared with the trimmed length: " b " trims to "b", so it is too short, and "bo" passes.
     * Longer names are never rejected.
     */
    public static final int MIN_LENGTH = 2;

    @Override
    public ObservableSource invoke(Object value) {
        // Emptiness is tested before length, so a blank name yields ValidationEmpty and never
        // ValidationTooShort.
        return Observable.just(value)
                .map(new ValidationMapper(4, (Function1<Object, String>) text -> text.toString().trim()))
                .map(new ValidationMapper(5, (Function1<String, ValidationError>) name -> name.isEmpty()
                        ? ValidationEmpty.instance
                        : name.length() < MIN_LENGTH ? ValidationTooShort.instance : ValidationValid.instance));
    }
}
