/*
 * Stateless event singleton; with no equals override, instances compare by identity.
 */
package app.userprofile;

public final class ProfileEmptyEvent extends BookingOnBoardingDialogFragmentTag {
    public static final ProfileEmptyEvent INSTANCE = new ProfileEmptyEvent();
}
