package validation;

import app.validation.ValidationError;

/**
 * The e-mail and password together are valid; field-less, use the shared instance.
 */
public final class CredentialsValid extends ValidationError {
    public static final CredentialsValid instance = new CredentialsValid();
}
