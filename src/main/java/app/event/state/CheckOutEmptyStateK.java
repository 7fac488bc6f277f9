/*
 * Field-less reader UI state, shared as the static INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CheckOutEmptyStateK extends QrReaderUIModel {
    public static final CheckOutEmptyStateK INSTANCE = new CheckOutEmptyStateK();
}
