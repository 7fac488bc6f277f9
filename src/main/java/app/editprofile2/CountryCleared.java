/*
 * Dataless edit-profile state, shared through the static INSTANCE marker.
 */
package app.editprofile2;

public final class CountryCleared extends EditProfileState {

    public static final CountryCleared INSTANCE = new CountryCleared();
}
