/*
 * Reader UI state carrying no data, reached through the shared INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckInEmptyStateN extends QrReaderUIModel {
    public static final CheckInEmptyStateN INSTANCE = new CheckInEmptyStateN();
}
