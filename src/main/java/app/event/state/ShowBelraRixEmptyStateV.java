package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class ShowBelraRixEmptyStateV extends JalveTecFragmentTag {
    public static final ShowBelraRixEmptyStateV INSTANCE = new ShowBelraRixEmptyStateV();
}
