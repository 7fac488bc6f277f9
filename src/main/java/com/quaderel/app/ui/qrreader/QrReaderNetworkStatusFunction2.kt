/*
 * Wraps a QrReaderActivity as a function that forwards each NetworkUIModel to
 * QrReaderActivity.handleErrorState, exactly as QrReaderNetworkStatusFunction1 does.
 */
package com.quaderel.app.ui.qrreader

import app.networkstate.NetworkUIModel

// Bound reference to QrReaderActivity.onNetworkStatusUpdate
internal class QrReaderNetworkStatusFunction2(private val receiver: QrReaderActivity) : (NetworkUIModel) -> Unit {

    override fun invoke(networkUIModel: NetworkUIModel) {
        QrReaderActivity.handleErrorState(receiver, networkUIModel)
    }
}
