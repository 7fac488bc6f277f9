/*
 * Stateless validation error for an email that is too long, shared as one instance.
 */
package app.validation;

public final class EmailTooLong extends ValidationError {
    public static final EmailTooLong instance = new EmailTooLong();
}
