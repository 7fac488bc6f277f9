/*
 * Stateless validation error for an empty password, used as one shared instance.
 */
package app.validation;

public final class PasswordEmpty extends ValidationError {
    public static final PasswordEmpty instance = new PasswordEmpty();
}
