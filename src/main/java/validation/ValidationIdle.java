/*
 * Stateless ValidationError case, so code can reuse the one shared instance.
 */
package validation;

import app.validation.ValidationError;

public final class ValidationIdle extends ValidationError {
    public static final ValidationIdle instance = new ValidationIdle();
}
