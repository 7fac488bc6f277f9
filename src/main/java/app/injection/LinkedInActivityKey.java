/*
 * LinkedInActivityKey has no members; abstract, so only its type or subclasses are usable.
 */
package app.injection;

public abstract class LinkedInActivityKey {}
