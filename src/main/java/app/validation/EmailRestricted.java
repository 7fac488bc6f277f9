/*
 * Stateless validation error for a restricted email, kept as one shared instance.
 */
package app.validation;

public final class EmailRestricted extends ValidationError {
    public static final EmailRestricted instance = new EmailRestricted();
}
