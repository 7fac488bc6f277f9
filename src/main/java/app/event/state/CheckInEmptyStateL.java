package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckInEmptyStateL extends JalveTecFragmentTag {
    public static final CheckInEmptyStateL INSTANCE = new CheckInEmptyStateL();
}
