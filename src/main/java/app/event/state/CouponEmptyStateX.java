/*
 * Data-free reader UI state exposed through one shared INSTANCE.
 */
package app.event.state;

import checkin.QrReaderUIModel;

public final class CouponEmptyStateX extends QrReaderUIModel {
    public static final CouponEmptyStateX INSTANCE = new CouponEmptyStateX();
}
