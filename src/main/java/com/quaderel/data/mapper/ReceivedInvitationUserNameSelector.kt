/*
 * Maps a received invitation to its user's first name only, ignoring the last name.
 */
package com.quaderel.data.mapper

import app.friends.ReceivedInvitationItem

private object ReceivedInvitationUserNameSelector : (ReceivedInvitationItem) -> Any? {

    override fun invoke(it: ReceivedInvitationItem): Any? = it.user.firstName

}
