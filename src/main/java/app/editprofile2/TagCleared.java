/*
 * Dataless edit-profile state; the static INSTANCE serves as its marker.
 */
package app.editprofile2;

public final class TagCleared extends EditProfileState {
    public static final TagCleared INSTANCE = new TagCleared();

}
