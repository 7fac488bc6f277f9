package app.treasurehunt.state;

/**
 * The user's treasures have loaded. Stateless; compare by identity with INSTANCE.
 */
public final class TreasureHuntStateSuccess extends TreasureHuntUIModel {
    public static final TreasureHuntStateSuccess INSTANCE = new TreasureHuntStateSuccess();
}
