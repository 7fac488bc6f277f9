package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.showFragmentError
import kotlin.jvm.internal.FunctionReferenceImpl
import app.networkstate.NetworkUIModel

/**
 * Passes network state, possibly null, to the fragment's error display.
 */
internal class ViewModelHandleNetworkStateFunction(fragment: GeneralScheduleFragment) : FunctionReferenceImpl(
    1, fragment, GeneralScheduleFragment::class.java, "handleNetworkState",
    "handleNetworkState(Lcom/quaderel/app/base/networkobserver/NetworkUIModel;)V", 0
), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val networkState = p1 as NetworkUIModel<*>?
        val receiver = this.receiver as GeneralScheduleFragment
        // Null state is forwarded unchanged; its handling belongs to showFragmentError.
        receiver.showFragmentError(networkState)
    }
}
