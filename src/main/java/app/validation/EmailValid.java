/*
 * Shared data-free instance in the ValidationError hierarchy, standing for a valid email.
 */
package app.validation;

public final class EmailValid extends ValidationError {
    public static final EmailValid instance = new EmailValid();
}
