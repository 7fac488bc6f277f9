package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class TreasureHuntEmptyStateS extends JalveTecFragmentTag {
    public static final TreasureHuntEmptyStateS INSTANCE = new TreasureHuntEmptyStateS();
}
