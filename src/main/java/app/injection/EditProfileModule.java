/*
 * EditProfileModule declares no members and, being abstract, cannot be instantiated directly.
 */
package app.injection;

public abstract class EditProfileModule {}
