package booking;

/**
 * A change to the user's booking reservations that the reminders follow: a reservation added or
 * one deleted.
 */
public abstract class BookingEvent {
}
