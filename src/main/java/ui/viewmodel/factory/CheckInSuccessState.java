/*
 * Shared stateless marker posted to the check-in state LiveData on check-in success.
 */
package ui.viewmodel.factory;

public final class CheckInSuccessState extends CheckInViewState {

    public static final CheckInSuccessState INSTANCE = new CheckInSuccessState();
}
