package app.schedule.ui;

/**
 * Base of the orders the schedule's session list can be sorted by.
 */
public abstract class SortStrategy {
}
