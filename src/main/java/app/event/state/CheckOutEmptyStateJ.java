/*
 * Reader UI state with no data, used through its single INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckOutEmptyStateJ extends QrReaderUIModel {
    public static final CheckOutEmptyStateJ INSTANCE = new CheckOutEmptyStateJ();
}
