/*
 * Returns a one-item stream for each input: mapper 0 trims the text, and mapper 1 tests it with
 * the owning use case's emailPattern.
 */
package com.quaderel.domain.validation.usecase;

import app.validation.EmailInvalid;
import app.validation.EmailValid;
import app.validation.ValidationError;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks one e-mail address against the use case's pattern: EmailValid when it matches, else
 * EmailInvalid.
 */
public final class EmailValidationUseCase$verifyEmailPattern$1$1 implements Function1<Object, ObservableSource> {
    public final EmailValidationUseCase this$0;

    public EmailValidationUseCase$verifyEmailPattern$1$1(EmailValidationUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public ObservableSource invoke(Object value) {
        // matches() needs the whole text to fit the pattern, so leading and trailing spaces are
        // trimmed first and do not fail the check. A null value makes Observable.just throw
        // NullPointerException.
        return Observable.just(value)
                .map(new ValidationMapper(0, (Function1<Object, String>) text -> text.toString().trim()))
                .map(new ValidationMapper(1, (Function1<String, ValidationError>) email -> this$0.emailPattern.matcher(email).matches()
                        ? EmailValid.instance
                        : EmailInvalid.instance));
    }
}
