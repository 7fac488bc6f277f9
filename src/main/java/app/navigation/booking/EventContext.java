/*
 * Stateless singleton BookingState with no fields or behaviour of its own.
 */
package app.navigation.booking;

public final class EventContext extends BookingState {
    public static final EventContext INSTANCE = new EventContext();
}
