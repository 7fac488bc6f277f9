package validation;

import app.validation.ValidationError;

/**
 * A required name was left empty. Field-less result; use the shared instance.
 */
public final class NameEmpty extends ValidationError {
    public static final NameEmpty instance = new NameEmpty();
}
