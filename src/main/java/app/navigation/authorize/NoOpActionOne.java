/*
 * Offers a single shared INSTANCE of this member-less CheckInFragmentTag subclass.
 */
package app.navigation.authorize;

public final class NoOpActionOne extends CheckInFragmentTag {
    public static final NoOpActionOne INSTANCE = new NoOpActionOne();

}
