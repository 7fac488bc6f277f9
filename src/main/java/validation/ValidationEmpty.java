/*
 * A stateless ValidationError case, referred to through its shared instance field.
 */
package validation;

import app.validation.ValidationError;

public final class ValidationEmpty extends ValidationError {
    public static final ValidationEmpty instance = new ValidationEmpty();
}
