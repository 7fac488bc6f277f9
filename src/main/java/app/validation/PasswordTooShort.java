/*
 * Stateless validation error for a password that is too short, shared as one instance.
 */
package app.validation;

public final class PasswordTooShort extends ValidationError {
    public static final PasswordTooShort instance = new PasswordTooShort();
}
