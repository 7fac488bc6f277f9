package app.schedule.ui;

/**
 * Shared instance for the no-sorting choice; compare by identity.
 */
public final class NoneSortStrategy extends SortStrategy {
    public static final NoneSortStrategy INSTANCE = new NoneSortStrategy();
}
