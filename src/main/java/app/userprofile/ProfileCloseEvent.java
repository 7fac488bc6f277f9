/*
 * Stateless event singleton; with no equals override, instances compare by identity.
 */
package app.userprofile;

public final class ProfileCloseEvent extends BookingOnBoardingDialogFragmentTag {
    public static final ProfileCloseEvent INSTANCE = new ProfileCloseEvent();
}
