/*
 * Pushes each notification count to the notifications badge; a null count throws at !!.
 */
package com.quaderel.app.ui.main

internal class MainActivityNotificationsBadgeObserver(
    private val receiver: MainActivity
) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        receiver.navigationManager.updateNotificationsBadge(it!!)
    }
}
