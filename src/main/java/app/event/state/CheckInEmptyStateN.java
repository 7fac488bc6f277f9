package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckInEmptyStateN extends JalveTecFragmentTag {
    public static final CheckInEmptyStateN INSTANCE = new CheckInEmptyStateN();
}
