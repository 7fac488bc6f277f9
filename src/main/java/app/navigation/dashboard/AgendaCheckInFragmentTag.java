package app.navigation.dashboard;

/**
 * A state of the dashboard's UI (loading, event lists loaded, my events, events near you, start
 * joining an event): the common type of the dashboard models in this package.
 */
public abstract class AgendaCheckInFragmentTag {
}
