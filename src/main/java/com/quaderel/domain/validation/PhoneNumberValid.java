package com.quaderel.domain.validation;

import app.validation.ValidationRule;

/**
 * Field-less phone number result; use the shared instance.
 */
public final class PhoneNumberValid extends ValidationRule {
    public static final PhoneNumberValid instance = new PhoneNumberValid();
}
