/*
 * Wraps a QrReaderActivity as a function that forwards each NetworkUIModel to
 * QrReaderActivity.handleErrorState, passing that activity first.
 */
package com.quaderel.app.ui.qrreader

import app.networkstate.NetworkUIModel

// Bound reference to QrReaderActivity.onNetworkStatusUpdate
internal class QrReaderNetworkStatusFunction1(private val receiver: QrReaderActivity) : (NetworkUIModel) -> Unit {

    override fun invoke(networkUIModel: NetworkUIModel) {
        QrReaderActivity.handleErrorState(receiver, networkUIModel)
    }
}
