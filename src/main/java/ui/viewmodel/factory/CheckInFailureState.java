package ui.viewmodel.factory;

/**
 * Shared stateless marker posted when a check-in fails.
 */
public final class CheckInFailureState extends CheckInViewState {

    public static final CheckInFailureState INSTANCE = new CheckInFailureState();
}
