/*
 * Success consumer for refreshing friend invitations; the Boolean is discarded.
 */
package com.quaderel.app.ui.main

object RefreshFriendInvitationsSuccessHandler : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        // ignore result
    }

}
