/*
 * Reader UI state carrying nothing, reached via its INSTANCE singleton.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CouponEmptyStateZ extends QrReaderUIModel {
    public static final CouponEmptyStateZ INSTANCE = new CouponEmptyStateZ();
}
