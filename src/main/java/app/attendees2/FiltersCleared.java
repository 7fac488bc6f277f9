/*
 * Stateless attendees UI event, and INSTANCE is the shared value to emit.
 */
package app.attendees2;

public final class FiltersCleared extends AttendeesUIModel {
	public static final FiltersCleared INSTANCE = new FiltersCleared();
}
