/*
 * Field-less ValidationError case, so the static instance can be shared freely.
 */
package validation;

import app.validation.ValidationError;

public final class ValidationTooShort extends ValidationError {
    public static final ValidationTooShort instance = new ValidationTooShort();
}
