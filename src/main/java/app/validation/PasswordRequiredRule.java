/*
 * Stateless validation rule requiring a password, kept as one shared instance.
 */
package app.validation;

public final class PasswordRequiredRule extends ValidationRule {
    public static final PasswordRequiredRule instance = new PasswordRequiredRule();
}
