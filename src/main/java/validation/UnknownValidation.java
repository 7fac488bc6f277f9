package validation;

import app.validation.ValidationError;

/**
 * A validation result the screen does not know. Field-less result; use the shared instance.
 */
public final class UnknownValidation extends ValidationError {
    public static final UnknownValidation instance = new UnknownValidation();
}
