/*
 * Stateless marker for the loading state, used through the single shared INSTANCE.
 */
package app.navigation.dashboard;

public final class LoadingEvents extends AgendaCheckInFragmentTag {

    public static final LoadingEvents INSTANCE = new LoadingEvents();
}
