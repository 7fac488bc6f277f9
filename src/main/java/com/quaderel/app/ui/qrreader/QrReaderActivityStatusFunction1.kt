package com.quaderel.app.ui.qrreader

import checkin.QrReaderUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to QrReaderActivity.onActivityStatusUpdated
internal class QrReaderActivityStatusFunction1(activity: QrReaderActivity) : FunctionReferenceImpl(
    1, activity, QrReaderActivity::class.java, "onActivityStatusUpdated",
    "onActivityStatusUpdated(Lcom/quaderel/app/ui/qrreader/QrReaderUIModel;)V", 0
), (QrReaderUIModel) -> Unit {

    /**
     * Forwards each UI-model update to the bound activity; the receiver cast throws if it is not a
     * QrReaderActivity.
     */
    override fun invoke(qrReaderUIModel: QrReaderUIModel) {
        (receiver as QrReaderActivity).onActivityStatusUpdated(qrReaderUIModel)
    }
}
