package app.eventlist.state;

/**
 * A state of a paged event list (events near you, paginated event lists loaded).
 */
public abstract class EventListState {
}
