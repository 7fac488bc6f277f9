package com.quaderel.domain.validation;

import app.validation.ValidationRule;

/**
 * Field-less phone number result; use the shared instance.
 */
public final class PhoneNumberEmpty extends ValidationRule {
    public static final PhoneNumberEmpty instance = new PhoneNumberEmpty();
}
