/*
 * Stateless validation error for a disallowed email, used as one shared instance.
 */
package app.validation;

public final class EmailNotAllowed extends ValidationError {
    public static final EmailNotAllowed instance = new EmailNotAllowed();
}
