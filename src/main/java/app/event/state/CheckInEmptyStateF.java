/*
 * Data-free reader UI state, shared through its single INSTANCE field.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckInEmptyStateF extends QrReaderUIModel {
    public static final CheckInEmptyStateF INSTANCE = new CheckInEmptyStateF();
}
