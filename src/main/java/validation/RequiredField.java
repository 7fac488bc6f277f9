package validation;

import app.validation.ValidationError;

/**
 * A required field was left empty. Field-less result; use the shared instance.
 */
public final class RequiredField extends ValidationError {
    public static final RequiredField instance = new RequiredField();
}
