package app.treasurehunt.state;

/**
 * Base type of the states the treasure hunt screen is sent; each subclass is one kind of state.
 */
public abstract class TreasureHuntUIModel {
}
