/*
 * Maps each input to a one-item stream holding a single Boolean, through mapper 6.
 */
package com.quaderel.domain.validation.usecase;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks one text: true when it holds more than white space.
 */
public final class NotEmptyTextValidationUseCase$verifyNameLength$1$1 implements Function1<Object, ObservableSource> {
    public static final NotEmptyTextValidationUseCase$verifyNameLength$1$1 INSTANCE = new NotEmptyTextValidationUseCase$verifyNameLength$1$1();

    @Override
    public ObservableSource invoke(Object value) {
        // trim() drops leading and trailing characters up to U+0020, so "  " gives false and " x "
        // gives true.
        return Observable.just(value)
                .map(new ValidationMapper(6, (Function1<Object, Boolean>) text -> text.toString().trim().length() > 0));
    }
}
