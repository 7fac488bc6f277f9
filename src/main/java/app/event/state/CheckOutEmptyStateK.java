package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CheckOutEmptyStateK extends JalveTecFragmentTag {
    public static final CheckOutEmptyStateK INSTANCE = new CheckOutEmptyStateK();
}
