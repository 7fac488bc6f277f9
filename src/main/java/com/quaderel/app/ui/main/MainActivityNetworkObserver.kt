/*
 * Passes each NetworkUIModel unchanged to the activity's handleNetworkUIModel for handling.
 */
package com.quaderel.app.ui.main

import app.networkstate.NetworkUIModel

internal class MainActivityNetworkObserver(
    private val receiver: MainActivity
) : (NetworkUIModel) -> Unit {

    override fun invoke(it: NetworkUIModel) {
        receiver.handleNetworkUIModel(it)
    }
}
