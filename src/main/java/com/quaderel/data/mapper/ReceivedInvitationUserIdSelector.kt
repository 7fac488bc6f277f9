/*
 * Maps a received invitation to its user's id, returned untyped as Any? for selectors.
 */
package com.quaderel.data.mapper

import app.friends.ReceivedInvitationItem

private object ReceivedInvitationUserIdSelector : (ReceivedInvitationItem) -> Any? {

    override fun invoke(it: ReceivedInvitationItem): Any? = it.user.id

}
