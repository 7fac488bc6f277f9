package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckInEmptyStateO extends JalveTecFragmentTag {
    public static final CheckInEmptyStateO INSTANCE = new CheckInEmptyStateO();
}
