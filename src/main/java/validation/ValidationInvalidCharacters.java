/*
 * Stateless ValidationError case with no fields, reused through its shared instance.
 */
package validation;

import app.validation.ValidationError;

public final class ValidationInvalidCharacters extends ValidationError {
    public static final ValidationInvalidCharacters instance = new ValidationInvalidCharacters();
}
