/*
 * Stateless edit-profile state for an accepted country, used through one shared instance.
 */
package app.editprofile;

public final class CountryValid extends EditProfileState {
    public static final CountryValid instance = new CountryValid();
}
