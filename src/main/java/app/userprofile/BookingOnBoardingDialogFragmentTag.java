package app.userprofile;

/** The states the user-profile screen posts: loading, loaded, empty, no user, close and its navigation events. */
public abstract class BookingOnBoardingDialogFragmentTag {
}
