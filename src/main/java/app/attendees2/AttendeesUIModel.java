package app.attendees2;

/**
 * What the attendees screen shows: attendees loaded, a refresh, the filter state and the filter pop-up.
 */
public abstract class AttendeesUIModel {
}
