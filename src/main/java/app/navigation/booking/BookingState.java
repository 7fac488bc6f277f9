package app.navigation.booking;

/**
 * The states the booking screens are told of by their view models.
 */
public abstract class BookingState {
}
