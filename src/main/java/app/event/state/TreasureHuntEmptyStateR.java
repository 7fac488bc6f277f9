package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class TreasureHuntEmptyStateR extends JalveTecFragmentTag {
    public static final TreasureHuntEmptyStateR INSTANCE = new TreasureHuntEmptyStateR();
}
