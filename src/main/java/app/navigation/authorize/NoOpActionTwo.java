/*
 * Supplies one shared INSTANCE of a CheckInFragmentTag subclass with no members of its own.
 */
package app.navigation.authorize;

public final class NoOpActionTwo extends CheckInFragmentTag {
    public static final NoOpActionTwo INSTANCE = new NoOpActionTwo();

}
