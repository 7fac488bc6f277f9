/*
 * Dataless edit-profile state; callers use the static INSTANCE as marker.
 */
package app.editprofile2;

public final class SaveRequested extends EditProfileState {
    public static final SaveRequested INSTANCE = new SaveRequested();

}
