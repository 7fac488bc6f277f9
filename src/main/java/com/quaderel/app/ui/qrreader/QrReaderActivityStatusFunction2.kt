/*
 * Wraps a QrReaderActivity as a one-argument function that forwards each QrReaderUIModel to
 * QrReaderActivity.handleScanResult, exactly as QrReaderActivityStatusFunction1 does.
 */
package com.quaderel.app.ui.qrreader

import checkin.QrReaderUIModel

// Bound reference to QrReaderActivity.onActivityStatusUpdated
internal class QrReaderActivityStatusFunction2(private val receiver: QrReaderActivity) : (QrReaderUIModel) -> Unit {

    override fun invoke(qrReaderUIModel: QrReaderUIModel) {
        QrReaderActivity.handleScanResult(receiver, qrReaderUIModel)
    }
}
