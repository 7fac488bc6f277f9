package app.treasurehunt.state;

/**
 * A refresh of the leader board succeeded. Stateless; compare by identity with INSTANCE.
 */
public final class TreasureHuntRefreshed extends TreasureHuntUIModel {
    public static final TreasureHuntRefreshed INSTANCE = new TreasureHuntRefreshed();
}
