/*
 * Field-less reader UI state, used through its static INSTANCE singleton.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckInEmptyStateM extends QrReaderUIModel {
    public static final CheckInEmptyStateM INSTANCE = new CheckInEmptyStateM();
}
