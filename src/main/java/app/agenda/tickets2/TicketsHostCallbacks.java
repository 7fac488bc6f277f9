package app.agenda.tickets2;

/**
 * Host of the ticket search results; the results adapter hands a picked ticket back through it.
 */
public interface TicketsHostCallbacks {
}
