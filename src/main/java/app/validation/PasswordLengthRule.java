/*
 * Stateless validation rule on password length, shared as one instance.
 */
package app.validation;

public final class PasswordLengthRule extends ValidationRule {
    public static final PasswordLengthRule instance = new PasswordLengthRule();
}
