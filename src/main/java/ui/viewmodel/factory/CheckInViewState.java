package ui.viewmodel.factory;

/**
 * Base of the states the event check-in list screen renders.
 */
public abstract class CheckInViewState {
}
