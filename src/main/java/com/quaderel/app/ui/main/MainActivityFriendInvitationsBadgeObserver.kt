/*
 * Pushes each friend invitation count to the friends badge; a null count throws at !!.
 */
package com.quaderel.app.ui.main

internal class MainActivityFriendInvitationsBadgeObserver(
    private val receiver: MainActivity
) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        receiver.navigationManager.updateFriendsBadge(it!!)
    }
}
