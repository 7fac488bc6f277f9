/*
 * Holds one shared INSTANCE of a CheckInFragmentTag subclass that adds nothing beyond its parent.
 */
package app.navigation.authorize;

public final class NoOpActionSix extends CheckInFragmentTag {
    public static final NoOpActionSix INSTANCE = new NoOpActionSix();

}
