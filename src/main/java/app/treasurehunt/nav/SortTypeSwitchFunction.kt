package app.treasurehunt.nav

import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.QRDataListener

/**
 * Hands each code the QR reader reads to the scanner screen, by the request it was opened for:
 * check-in, treasure hunt and coupon codes go to the view model, any other code goes back to the
 * caller as the result. kind is 6 for the scanner screen.
 */
class SortTypeSwitchFunction(
    private val activity: QrReaderActivity,
    private val kind: Int
) : QRDataListener {

    override fun onDetected(data: String) {
        val viewModel = activity.qrReaderViewModel
        when (activity.requestCode) {
            24424 -> activity.checkInSource?.let { viewModel.checkInUser(data, it) }
            24421 -> viewModel.validateTreasureHuntQrCode(data)
            24426 -> viewModel.validateBelraRix(data)
            else -> activity.finishWithResult(data)
        }
    }
}
