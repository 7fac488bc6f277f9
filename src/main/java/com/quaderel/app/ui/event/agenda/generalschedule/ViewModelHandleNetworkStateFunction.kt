/*
 * Forwards each network state from the view model to the showFragmentError extension on the
 * fragment.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.extension.showFragmentError
import app.networkstate.NetworkUIModel

internal class ViewModelHandleNetworkStateFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast lets a null state through to showFragmentError.
        val networkState = p1 as NetworkUIModel?
        val receiver = fragment
        receiver.showFragmentError(networkState)
    }
}
