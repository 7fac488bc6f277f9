/*
 * Shared data-free instance in the ValidationError hierarchy, standing for a valid password.
 */
package app.validation;

public final class PasswordValid extends ValidationError {
    public static final PasswordValid instance = new PasswordValid();
}
