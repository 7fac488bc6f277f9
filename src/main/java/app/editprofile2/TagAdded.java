/*
 * Dataless edit-profile state, exposed as one static INSTANCE marker.
 */
package app.editprofile2;

public final class TagAdded extends EditProfileState {
    public static final TagAdded INSTANCE = new TagAdded();

}
