/*
 * Returns a one-item stream for each input, whose single mapper 9 trims the text and grades it. It
 * checks emptiness, then the leading plus sign, then the digit count, so each number gets only the
 * first failure found.
 */
package com.quaderel.domain.validation.usecase;

import app.validation.ValidationRule;

import com.quaderel.domain.validation.PhoneNumberAreaCodeInvalid;
import com.quaderel.domain.validation.PhoneNumberEmpty;
import com.quaderel.domain.validation.PhoneNumberTooShort;
import com.quaderel.domain.validation.PhoneNumberValid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks one phone number: blank is PhoneNumberEmpty, a number not opened by the "+" of its
 * country code is PhoneNumberAreaCodeInvalid, fewer than MIN_DIGITS digits PhoneNumberTooShort,
 * anything else PhoneNumberValid.
 */
public final class PhoneNumberValidationUseCase$verifyNameLength$1$1 implements Function1<Object, ObservableSource> {
    public static final PhoneNumberValidationUseCase$verifyNameLength$1$1 INSTANCE = new PhoneNumberValidationUseCase$verifyNameLength$1$1();

    public static final int MIN_DIGITS = 9;

    @Override
    public ObservableSource invoke(Object value) {
        return Observable.just(value)
                .map(new ValidationMapper(9, (Function1<Object, ValidationRule>) text -> {
                    String number = text.toString().trim();
                    if (number.isEmpty()) {
                        return PhoneNumberEmpty.instance;
                    }
                    // A number without a leading plus is rejected here even when it has enough
                    // digits, as with "0048123456789".
                    if (!number.startsWith("+")) {
                        return PhoneNumberAreaCodeInvalid.instance;
                    }
                    // Digits are counted after every non-digit is removed, including the plus
                    // sign, spaces and dashes. So "+48 123 456" has 8 digits and is too short,
                    // while "+48 123 456 789" has 11 and is valid.
                    return number.replaceAll("\\D", "").length() < MIN_DIGITS ? PhoneNumberTooShort.instance : PhoneNumberValid.instance;
                }));
    }
}
