package app.event.state

import checkin.QrReaderUIModel

/** The scanned code was accepted; the scanner closes. */
object QrCodeValid : QrReaderUIModel()

/** The scanned code is not one this scanner reads. */
object QrCodeInvalid : QrReaderUIModel()

/** The treasure hunt code names no treasure. */
object TreasureHuntQrCodeNotFound : QrReaderUIModel()

/** The scan error overlay goes away and scanning resumes. */
object ResetScanFrame : QrReaderUIModel()

/** The checked-in user's frame goes away and scanning resumes. */
object HideCheckInUserFrame : QrReaderUIModel()

/** The coupon frame goes away and scanning resumes. */
object HideEventCouponFrame : QrReaderUIModel()

/** Badges are not enabled for the event, so nothing is printed. */
object PrintingDisabled : QrReaderUIModel()

/** The scanned code is not a coupon link (coupon scan). */
object InvalidBelraRixQrCode : QrReaderUIModel()

/** The scanned code is not a coupon link (coupon redeem). */
object InvalidRedeemCouponQrCode : QrReaderUIModel()

/** The coupon was redeemed. */
object BelraRixConfirmed : QrReaderUIModel()

object BelraRixNotFound : QrReaderUIModel()

object BelraRixNotAuthorized : QrReaderUIModel()

object BelraRixAlreadyUsed : QrReaderUIModel()

/** The exhibitor may not scan this coupon. */
object ExhibitorNotAuthorized : QrReaderUIModel()
