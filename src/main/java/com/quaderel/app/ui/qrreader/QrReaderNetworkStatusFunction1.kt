package com.quaderel.app.ui.qrreader

import kotlin.jvm.internal.FunctionReferenceImpl
import app.networkstate.NetworkUIModel

// Bound reference to QrReaderActivity.onNetworkStatusUpdate
internal class QrReaderNetworkStatusFunction1(activity: QrReaderActivity) : FunctionReferenceImpl(
    1, activity, QrReaderActivity::class.java, "onNetworkStatusUpdate",
    "onNetworkStatusUpdate(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V", 0
), (NetworkUIModel) -> Unit {

    /**
     * Casts the bound receiver back to the activity, so it fails with ClassCastException if the
     * reference was built with any other receiver type.
     */
    override fun invoke(networkUIModel: NetworkUIModel) {
        (receiver as QrReaderActivity).onNetworkStatusUpdate(networkUIModel)
    }
}
