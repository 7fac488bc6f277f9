package app.ui.treasurehunt;

/**
 * One changed part of a treasure hunt leader board row (its place, points or user), handed to the
 * adapter as a change payload so only that part is rebound.
 */
public abstract class TreasureHuntResult {
}
