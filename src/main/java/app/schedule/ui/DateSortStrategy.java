package app.schedule.ui;

/**
 * Shared instance for sorting by date; compare by identity.
 */
public final class DateSortStrategy extends SortStrategy {
    public static final DateSortStrategy INSTANCE = new DateSortStrategy();
}
