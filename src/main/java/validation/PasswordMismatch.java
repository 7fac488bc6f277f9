/*
 * Field-less ValidationError result; since it holds no state, it is reused through instance.
 */
package validation;

import app.validation.ValidationError;

public final class PasswordMismatch extends ValidationError {
    public static final PasswordMismatch instance = new PasswordMismatch();
}
