package app.helpdesk;

/**
 * What the help desk screen shows: the default state, or an inbox thread that already exists with
 * the chosen person.
 */
public abstract class EventContext {
}
