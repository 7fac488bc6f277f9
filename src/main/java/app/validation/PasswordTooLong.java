/*
 * Stateless validation error for a password that is too long, shared as one instance.
 */
package app.validation;

public final class PasswordTooLong extends ValidationError {
    public static final PasswordTooLong instance = new PasswordTooLong();
}
