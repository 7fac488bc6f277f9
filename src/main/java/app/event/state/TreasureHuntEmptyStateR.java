/*
 * Data-free reader UI state, used via the single INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class TreasureHuntEmptyStateR extends QrReaderUIModel {
    public static final TreasureHuntEmptyStateR INSTANCE = new TreasureHuntEmptyStateR();
}
