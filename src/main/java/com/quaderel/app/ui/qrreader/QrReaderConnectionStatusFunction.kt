package com.quaderel.app.ui.qrreader

import base.ActivityContract
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to QrReaderActivity.onConnectionStatusChanged
internal class QrReaderConnectionStatusFunction(host: ActivityContract) : FunctionReferenceImpl(
    1, host, QrReaderActivity::class.java, "onConnectionStatusChanged",
    "onConnectionStatusChanged(Ljava/lang/Boolean;)V", 0
), (Boolean?) -> Unit {

    /**
     * A null status is ignored, so the banner keeps its last state until a definite true or false
     * arrives.
     */
    override fun invoke(isActive: Boolean?) {
        val activity = receiver as QrReaderActivity
        if (isActive != null) {
            if (isActive) {
                activity.hideOfflineBanner()
            } else {
                // False shows a permanent snackbar that stays until a later true status hides it.
                activity.showPermanentOfflineSnackbar()
            }
        }
    }
}
