package app.treasurehunt.state;

/**
 * A refresh of the leader board failed. Stateless; compare by identity with INSTANCE.
 */
public final class TreasureHuntRefreshFailed extends TreasureHuntUIModel {
    public static final TreasureHuntRefreshFailed INSTANCE = new TreasureHuntRefreshFailed();
}
