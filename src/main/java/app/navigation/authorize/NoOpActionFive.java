/*
 * Exposes one shared INSTANCE of a CheckInFragmentTag subclass that has no members of its own.
 */
package app.navigation.authorize;

public final class NoOpActionFive extends CheckInFragmentTag {
    public static final NoOpActionFive INSTANCE = new NoOpActionFive();

}
