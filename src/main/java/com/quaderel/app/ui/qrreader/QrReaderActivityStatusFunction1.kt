/*
 * Wraps a QrReaderActivity as a one-argument function that forwards each QrReaderUIModel to
 * QrReaderActivity.handleScanResult, passing that activity as the first argument.
 */
package com.quaderel.app.ui.qrreader

import checkin.QrReaderUIModel

// Bound reference to QrReaderActivity.onActivityStatusUpdated
internal class QrReaderActivityStatusFunction1(private val receiver: QrReaderActivity) : (QrReaderUIModel) -> Unit {

    override fun invoke(qrReaderUIModel: QrReaderUIModel) {
        QrReaderActivity.handleScanResult(receiver, qrReaderUIModel)
    }
}
