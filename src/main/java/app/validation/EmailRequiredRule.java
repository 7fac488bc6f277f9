/*
 * Stateless validation rule requiring an email, shared as one instance.
 */
package app.validation;

public final class EmailRequiredRule extends ValidationRule {
    public static final EmailRequiredRule instance = new EmailRequiredRule();
}
