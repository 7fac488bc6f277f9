/*
 * Stateless validation error for an empty email, used as one shared instance.
 */
package app.validation;

public final class EmailEmpty extends ValidationError {
    public static final EmailEmpty instance = new EmailEmpty();
}
