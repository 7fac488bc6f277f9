package validation;

import app.validation.ValidationError;

/**
 * The phone number is not valid. Field-less result; use the shared instance.
 */
public final class PhoneInvalid extends ValidationError {
    public static final PhoneInvalid instance = new PhoneInvalid();
}
