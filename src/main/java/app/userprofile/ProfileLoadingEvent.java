/*
 * Stateless event singleton; with no equals override, instances compare by identity.
 */
package app.userprofile;

public final class ProfileLoadingEvent extends BookingOnBoardingDialogFragmentTag {
    public static final ProfileLoadingEvent INSTANCE = new ProfileLoadingEvent();
}
