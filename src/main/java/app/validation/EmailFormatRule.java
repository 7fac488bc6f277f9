/*
 * Stateless validation rule for email format, shared as one instance.
 */
package app.validation;

public final class EmailFormatRule extends ValidationRule {
    public static final EmailFormatRule instance = new EmailFormatRule();
}
