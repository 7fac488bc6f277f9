/*
 * Provides a shared INSTANCE of a CheckInFragmentTag subclass that declares no other members.
 */
package app.navigation.authorize;

public final class NoOpActionFour extends CheckInFragmentTag {
    public static final NoOpActionFour INSTANCE = new NoOpActionFour();

}
