/*
 * Passes each authorization flag, null included, to onAuthorizationStatusChanged on the activity.
 */
package com.quaderel.app.ui.main

internal class MainActivityUserAuthorizationObserver(
    private val receiver: MainActivity
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        receiver.onAuthorizationStatusChanged(it)
    }
}
