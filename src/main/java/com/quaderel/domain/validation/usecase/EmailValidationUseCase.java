package com.quaderel.domain.validation.usecase;

import android.util.Patterns;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmailValidationUseCase {
    public final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    public final EmailPatternTransformer emailTransformer = new EmailPatternTransformer(this);

    /**
     * Runs the e-mail pattern check on each value and reports each result to onResult through
     * mapper id 10, the Boolean cast.
     */
    public final Observable validateEmail(Observable argument, Function1 onResult) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        Observable verified = argument.compose(this.emailTransformer);
        EmailValidationUseCase$execute$1 onValidated = new EmailValidationUseCase$execute$1(onResult);
        ValidationMapper mapper = new ValidationMapper(10, onValidated);
        return new ObservableMap(verified, mapper);
    }
}
