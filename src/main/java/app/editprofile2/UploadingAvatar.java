/*
 * Dataless edit-profile state, shared through the static INSTANCE marker.
 */
package app.editprofile2;

public final class UploadingAvatar extends EditProfileState {

    public static final UploadingAvatar INSTANCE = new UploadingAvatar();
}
