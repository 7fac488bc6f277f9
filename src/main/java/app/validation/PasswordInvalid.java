/*
 * Stateless validation error for an invalid password, kept as one shared instance.
 */
package app.validation;

public final class PasswordInvalid extends ValidationError {
    public static final PasswordInvalid instance = new PasswordInvalid();
}
