/*
 * Stateless validation error for an invalid email, kept as one shared instance.
 */
package app.validation;

public final class EmailInvalid extends ValidationError {
    public static final EmailInvalid instance = new EmailInvalid();
}
