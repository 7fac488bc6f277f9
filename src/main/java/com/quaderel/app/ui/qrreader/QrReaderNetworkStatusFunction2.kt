package com.quaderel.app.ui.qrreader

import kotlin.jvm.internal.FunctionReferenceImpl
import app.networkstate.NetworkUIModel

// Bound reference to QrReaderActivity.onNetworkStatusUpdate
internal class QrReaderNetworkStatusFunction2(activity: QrReaderActivity) : FunctionReferenceImpl(
    1, activity, QrReaderActivity::class.java, "onNetworkStatusUpdate",
    "onNetworkStatusUpdate(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V", 0
), (NetworkUIModel) -> Unit {

    /**
     * Same forwarding as the other network-status reference; the receiver must be a
     * QrReaderActivity or the cast throws.
     */
    override fun invoke(networkUIModel: NetworkUIModel) {
        (receiver as QrReaderActivity).onNetworkStatusUpdate(networkUIModel)
    }
}
