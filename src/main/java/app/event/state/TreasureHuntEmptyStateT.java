/*
 * Reader UI state carrying no data, shared through INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class TreasureHuntEmptyStateT extends QrReaderUIModel {
    public static final TreasureHuntEmptyStateT INSTANCE = new TreasureHuntEmptyStateT();
}
