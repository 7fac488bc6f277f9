/*
 * Stateless ValidationError result, so one shared static instance can serve callers.
 */
package validation;

import app.validation.ValidationError;

public final class ValidationValid extends ValidationError {
    public static final ValidationValid instance = new ValidationValid();
}
