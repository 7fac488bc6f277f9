package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckInEmptyStateM extends JalveTecFragmentTag {
    public static final CheckInEmptyStateM INSTANCE = new CheckInEmptyStateM();
}
