package ui.viewmodel.factory;

/**
 * Shared stateless marker posted when a check-out succeeds (CheckInUserObserver's type 1).
 */
public final class CheckInFailureState extends CheckInViewState {

    public static final CheckInFailureState INSTANCE = new CheckInFailureState();
}
