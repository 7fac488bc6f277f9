/*
 * Common abstract base for the edit-profile states in this package, declaring no members.
 */
package app.editprofile;

public abstract class EditProfileState {}
