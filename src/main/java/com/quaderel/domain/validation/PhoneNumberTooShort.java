package com.quaderel.domain.validation;

import app.validation.ValidationRule;

/**
 * Field-less phone number result; use the shared instance.
 */
public final class PhoneNumberTooShort extends ValidationRule {
    public static final PhoneNumberTooShort instance = new PhoneNumberTooShort();
}
