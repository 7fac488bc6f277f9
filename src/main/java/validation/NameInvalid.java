package validation;

import app.validation.ValidationError;

/**
 * A name holds characters that are not allowed. Field-less result; use the shared instance.
 */
public final class NameInvalid extends ValidationError {
    public static final NameInvalid instance = new NameInvalid();
}
