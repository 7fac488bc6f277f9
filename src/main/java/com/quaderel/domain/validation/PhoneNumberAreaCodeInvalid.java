package com.quaderel.domain.validation;

import app.validation.ValidationRule;

/**
 * Field-less phone number result; use the shared instance.
 */
public final class PhoneNumberAreaCodeInvalid extends ValidationRule {
    public static final PhoneNumberAreaCodeInvalid instance = new PhoneNumberAreaCodeInvalid();
}
