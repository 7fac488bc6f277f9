package session.navigation;

/**
 * Base of the states of a session's attendee list.
 */
public abstract class AttendeesEvent {
}
