/*
 * Gives a shared INSTANCE of a CheckInFragmentTag subclass that declares no fields or methods.
 */
package app.navigation.authorize;

public final class NoOpActionThree extends CheckInFragmentTag {
    public static final NoOpActionThree INSTANCE = new NoOpActionThree();

}
