/*
 * Reader UI state without fields, shared through its INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class ShowBelraRixEmptyStateV extends QrReaderUIModel {
    public static final ShowBelraRixEmptyStateV INSTANCE = new ShowBelraRixEmptyStateV();
}
