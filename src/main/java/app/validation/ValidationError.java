/*
 * Abstract base with no members for this package's validation error singletons.
 */
package app.validation;

public abstract class ValidationError {}
