package com.quaderel.app.ui.qrreader

import checkin.QrReaderUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to QrReaderActivity.onActivityStatusUpdated
internal class QrReaderActivityStatusFunction2(activity: QrReaderActivity) : FunctionReferenceImpl(
    1, activity, QrReaderActivity::class.java, "onActivityStatusUpdated",
    "onActivityStatusUpdated(Lcom/quaderel/app/ui/qrreader/QrReaderUIModel;)V", 0
), (QrReaderUIModel) -> Unit {

    /**
     * Same forwarding as the first activity-status reference, with the same requirement that the
     * receiver is a QrReaderActivity.
     */
    override fun invoke(qrReaderUIModel: QrReaderUIModel) {
        (receiver as QrReaderActivity).onActivityStatusUpdated(qrReaderUIModel)
    }
}
