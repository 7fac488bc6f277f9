/*
 * Error consumer for refreshing friend invitations; the throwable is discarded.
 */
package com.quaderel.app.ui.main

object RefreshFriendInvitationsErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
