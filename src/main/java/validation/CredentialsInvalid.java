package validation;

import app.validation.ValidationError;

/**
 * The e-mail and password together are not valid; field-less, use the shared instance.
 */
public final class CredentialsInvalid extends ValidationError {
    public static final CredentialsInvalid instance = new CredentialsInvalid();
}
