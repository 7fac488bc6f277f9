/*
 * Reacts to connection status: true hides the offline banner, false shows a permanent offline
 * snackbar, and null is ignored so the current banner state stays unchanged.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.showPermanentOfflineSnackbar

// Bound reference to QrReaderActivity.onConnectionStatusChanged
internal class QrReaderConnectionStatusFunction(private val receiver: QrReaderActivity) : (Boolean?) -> Unit {

    override fun invoke(isActive: Boolean?) {
        val activity = receiver
        if (isActive != null) {
            if (isActive) {
                activity.hideOfflineBanner()
            } else {
                activity.showPermanentOfflineSnackbar()
            }
        }
    }
}
