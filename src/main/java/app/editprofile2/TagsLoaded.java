/*
 * Dataless edit-profile state, shared through the static INSTANCE marker.
 */
package app.editprofile2;

public final class TagsLoaded extends EditProfileState {
    public static final TagsLoaded INSTANCE = new TagsLoaded();

}
