/*
 * Abstract base with no members for this package's validation rule singletons.
 */
package app.validation;

public abstract class ValidationRule {}
