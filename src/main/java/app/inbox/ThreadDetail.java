package app.inbox;

/**
 * One changed detail of an inbox thread row, sent as a change payload so that only that part is rebound.
 */
public abstract class ThreadDetail {
}
