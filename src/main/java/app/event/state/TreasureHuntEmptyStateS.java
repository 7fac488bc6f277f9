/*
 * Field-less reader UI state exposed as one static INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class TreasureHuntEmptyStateS extends QrReaderUIModel {
    public static final TreasureHuntEmptyStateS INSTANCE = new TreasureHuntEmptyStateS();
}
