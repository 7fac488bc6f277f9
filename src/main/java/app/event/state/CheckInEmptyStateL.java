/*
 * Reader UI state with no fields, exposed as one shared INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckInEmptyStateL extends QrReaderUIModel {
    public static final CheckInEmptyStateL INSTANCE = new CheckInEmptyStateL();
}
