package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class TreasureHuntEmptyStateT extends JalveTecFragmentTag {
    public static final TreasureHuntEmptyStateT INSTANCE = new TreasureHuntEmptyStateT();
}
