/*
 * Data-free reader UI state whose one shared value is INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckInEmptyStateO extends QrReaderUIModel {
    public static final CheckInEmptyStateO INSTANCE = new CheckInEmptyStateO();
}
