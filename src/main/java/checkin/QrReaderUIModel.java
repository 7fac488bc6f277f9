package checkin;

/**
 * Base of the results the QR reader screen renders (check-in, check-out, printing, coupon and
 * treasure hunt states).
 */
public abstract class QrReaderUIModel {
}
