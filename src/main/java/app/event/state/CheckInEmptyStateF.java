package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckInEmptyStateF extends JalveTecFragmentTag {
    public static final CheckInEmptyStateF INSTANCE = new CheckInEmptyStateF();
}
