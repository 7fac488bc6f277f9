package validation;

import app.validation.ValidationError;

/**
 * No country was given. Field-less result; use the shared instance.
 */
public final class CountryRequired extends ValidationError {
    public static final CountryRequired instance = new CountryRequired();
}
