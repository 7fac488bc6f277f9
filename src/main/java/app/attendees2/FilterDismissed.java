/*
 * Stateless attendees UI event, and INSTANCE is the shared value to emit.
 */
package app.attendees2;

public final class FilterDismissed extends AttendeesUIModel {
	public static final FilterDismissed INSTANCE = new FilterDismissed();
}
