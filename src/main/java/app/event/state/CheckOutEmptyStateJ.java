package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckOutEmptyStateJ extends JalveTecFragmentTag {
    public static final CheckOutEmptyStateJ INSTANCE = new CheckOutEmptyStateJ();
}
