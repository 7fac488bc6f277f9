/*
 * Dataless edit-profile state, shared through the static INSTANCE as a marker.
 */
package app.editprofile2;

public final class AvatarRemoved extends EditProfileState {

    public static final AvatarRemoved INSTANCE = new AvatarRemoved();
}
