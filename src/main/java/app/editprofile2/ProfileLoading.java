/*
 * Dataless edit-profile state, shared through the static INSTANCE marker.
 */
package app.editprofile2;

public final class ProfileLoading extends EditProfileState {

    public static final ProfileLoading INSTANCE = new ProfileLoading();
}
