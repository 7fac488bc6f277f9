/*
 * Returns a one-item stream for each input: mapper 7 takes the text as it is, without trimming,
 * and mapper 8 tests it in full against PATTERN.
 */
package com.quaderel.domain.validation.usecase;

import app.validation.PasswordInvalid;
import app.validation.PasswordValid;
import app.validation.ValidationError;

import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks one password against PATTERN (MIN_LENGTH to MAX_LENGTH characters, at least one digit):
 * PasswordValid when it matches, else PasswordInvalid.
 */
public final class PasswordValidationUseCase$verifyPasswordPattern$1$1 implements Function1<Object, ObservableSource> {
    public static final PasswordValidationUseCase$verifyPasswordPattern$1$1 INSTANCE = new PasswordValidationUseCase$verifyPasswordPattern$1$1();

    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 128;
    /**
     * The lookahead demands a digit anywhere, and .{6,128} bounds the length. So "abc123" matches,
     * "abcdef" lacks a digit, and "ab12" is too short. Spaces count toward the length, and a line
     * break fails because the dot does not match it.
     */
    public static final Pattern PATTERN = Pattern.compile("(?=.*\\d).{" + MIN_LENGTH + "," + MAX_LENGTH + "}");

    @Override
    public ObservableSource invoke(Object value) {
        return Observable.just(value)
                .map(new ValidationMapper(7, (Function1<Object, String>) Object::toString))
                .map(new ValidationMapper(8, (Function1<String, ValidationError>) password -> PATTERN.matcher(password).matches()
                        ? PasswordValid.instance
                        : PasswordInvalid.instance));
    }
}
