/*
 * Stateless event singleton; with no equals override, instances compare by identity.
 */
package app.userprofile;

public final class ProfileNoUserEvent extends BookingOnBoardingDialogFragmentTag {
    public static final ProfileNoUserEvent INSTANCE = new ProfileNoUserEvent();
}
