/*
 * Stateless validation error for a password lacking a digit, shared as one instance.
 */
package app.validation;

public final class PasswordMissingDigit extends ValidationError {
    public static final PasswordMissingDigit instance = new PasswordMissingDigit();
}
